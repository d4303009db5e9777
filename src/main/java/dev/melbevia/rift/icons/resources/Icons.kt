/*
 * Gives callers one drawable map, built on the first request and then shared; lazy's default
 * locking builds it only once even when several threads ask first.
 */
package dev.melbevia.rift.icons.resources

import dev.melbevia.rift.icons.addIcons
import dev.melbevia.rift.icons.registerDrawableResources
import dev.melbevia.rift.icons.registerDrawables
import dev.melbevia.rift.icons.registerIcons
import dev.melbevia.rift.icons.resources.sources.BundledResources
import org.jetbrains.compose.resources.DrawableResource

// Every drawable of the icon files under its key, filled once by their five registrations.
private val icons: Map<String, DrawableResource> by lazy {
    buildMap {
        registerDrawables()
        registerDrawables(this)
        registerDrawableResources(this)
        registerIcons(this)
        addIcons(this)
    }
}

/**
 * Returns that one lazily built map for any source.
 */
fun getIcons(source: BundledResources): Map<String, DrawableResource> = icons
