/*
 * Gives Res.drawable extension properties that fetch DrawableResource values from the icon files,
 * passing the drawable object itself as the holder.
 */
package dev.melbevia.rift.generated.resources

import dev.melbevia.rift.icons.esi_logo_16
import dev.melbevia.rift.icons.getDeleteicon
import dev.melbevia.rift.icons.getMenuZkillboard
import org.jetbrains.compose.resources.DrawableResource
import dev.melbevia.rift.icons.windowWarning as registryWindowWarning

/**
 * The program's resources. [drawable] is the one holder that every drawable accessor of the icon
 * files extends; they name it drawable or ResourceHolder.
 */
object Res {
    object drawable

    typealias ResourceHolder = drawable
}

val Res.drawable.deleteicon: DrawableResource get() = getDeleteicon(this)

val Res.drawable.esiLogo16: DrawableResource get() = esi_logo_16(this)

val Res.drawable.menuZkillboard: DrawableResource get() = getMenuZkillboard(this)

/**
 * Unlike the others, this reads an imported value under an alias and passes no holder.
 */
val Res.drawable.windowWarning: DrawableResource get() = registryWindowWarning
