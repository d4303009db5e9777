/*
 * Picks a graphics configuration for per-pixel translucent windows on the default screen, or
 * returns null when the screen lacks that support or no configuration is capable.
 */
package dev.melbevia.rift.overlay.window

import java.awt.GraphicsConfiguration
import java.awt.GraphicsDevice
import java.awt.GraphicsEnvironment

fun findTranslucentConfiguration(): GraphicsConfiguration? {
    val device = GraphicsEnvironment.getLocalGraphicsEnvironment().defaultScreenDevice
    if (device.isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.PERPIXEL_TRANSLUCENT) == false) {
        return null
    }

    return device.configurations.firstOrNull { it.isTranslucencyCapable }
}
