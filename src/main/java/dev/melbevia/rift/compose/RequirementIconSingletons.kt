/*
 * Supplies one shared AnimatedContent lambda that draws a given drawable resource as an icon; the
 * companion instance holds it, so each use of Composable reuses the same lambda.
 */
package dev.melbevia.rift.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

// Holds the shared composable lambda used by RequirementIcon
internal class RequirementIconSingletons {
    @Composable
    private fun content(scope: AnimatedContentScope, icon: DrawableResource) {
        val painter = painterResource(icon)
        // The null content description gives the image no accessibility label, and requiredSize
        // forces 36 by 36 dp whatever the parent's constraints allow.
        Image(painter, null, modifier = Modifier.requiredSize(36.dp))
    }

    val Composable: @Composable AnimatedContentScope.(DrawableResource) -> Unit = { icon ->
        content(this, icon)
    }

    companion object {
        val instance = RequirementIconSingletons()
    }
}
