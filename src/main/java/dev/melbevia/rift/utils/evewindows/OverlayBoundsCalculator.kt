/*
 * Maps a rectangle in screen pixels to per-screen logical coordinates and reports the display
 * scale used. convertBounds first picks a configuration from the provider. It takes the one whose
 * scaled extent overlaps the rectangle most, and on a tie the one with the smallest gap. It then
 * divides each edge's offset from that screen's origin by the screen's scale. Logical-point input
 * keeps its rectangle and only looks up a scale, matching against unscaled bounds. An empty list
 * or any exception returns the rectangle unchanged with the default scale.
 */
package dev.melbevia.rift.utils.evewindows

import java.awt.GraphicsConfiguration
import java.awt.GraphicsEnvironment
import java.awt.Rectangle
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The provider is called again on every conversion. By default it returns every configuration of
 * every local screen device.
 */
class OverlayBoundsCalculator(
    private val configurationsProvider: () -> List<GraphicsConfiguration> = { listAllConfigurations() },
) {

    fun convertBounds(bounds: ScreenRectangle, coordinateSpace: CoordinateSpace): Conversion {
        if (coordinateSpace == CoordinateSpace.LogicalPoints) {
            return Conversion(bounds, scaleForBounds(bounds))
        }
        return try {
            val configuration = findBestConfiguration(bounds)
                ?: return Conversion(bounds, ScaleFactor.DefaultScales.get())
            val transform = configuration.defaultTransform
            val graphicsBounds = configuration.bounds
            // Each edge is converted and rounded on its own, and width and height are their
            // differences. For example, origin 1920, scale 1.5, x 2220 and right 2520 give left
            // 2120, right 2320 and width 200.
            val left = scaleCoordinate(bounds.x, graphicsBounds.x, transform.scaleX)
            val top = scaleCoordinate(bounds.y, graphicsBounds.y, transform.scaleY)
            val right = scaleCoordinate(bounds.right, graphicsBounds.x, transform.scaleX)
            val bottom = scaleCoordinate(bounds.bottom, graphicsBounds.y, transform.scaleY)
            Conversion(
                ScreenRectangle(left, top, right - left, bottom - top),
                ScaleFactor(transform.scaleX, transform.scaleY),
            )
        } catch (e: Exception) {
            Conversion(bounds, ScaleFactor.DefaultScales.get())
        }
    }

    // Candidates are compared via configurationToScreen, so a larger scale widens a screen's
    // rectangle from the same origin.
    private fun findBestConfiguration(bounds: ScreenRectangle): GraphicsConfiguration? {
        val configurations = configurationsProvider()
        val comparator = compareBy<GraphicsConfiguration> {
            bounds.overlapArea(configurationToScreen(it))
        }
        return configurations.maxWithOrNull(DistanceTieBreaker(comparator, bounds))
    }

    // Used only for logical-point input. It makes the same overlap-then-distance choice, but
    // against the raw configuration bounds.
    private fun scaleForBounds(bounds: ScreenRectangle): ScaleFactor {
        return try {
            val configurations = configurationsProvider()
            val comparator = compareBy<GraphicsConfiguration> { configuration ->
                bounds.overlapArea(rectangleToScreen(configuration.bounds))
            }
            val configuration = configurations.maxWithOrNull(BoundsDistanceTieBreaker(comparator, bounds))
            configuration?.defaultTransform
                ?.let { ScaleFactor(it.scaleX, it.scaleY) }
                ?: ScaleFactor.DefaultScales.get()
        } catch (e: Exception) {
            ScaleFactor.DefaultScales.get()
        }
    }

    // On equal overlap, prefers the configuration closest to the bounds (scaled configuration size)
    private inner class DistanceTieBreaker(
        private val comparator: Comparator<GraphicsConfiguration>,
        private val bounds: ScreenRectangle,
    ) : Comparator<GraphicsConfiguration> {
        override fun compare(a: GraphicsConfiguration, b: GraphicsConfiguration): Int {
            val comparison = comparator.compare(a, b)
            return if (comparison != 0) {
                comparison
            } else {
                // Negating the distance makes the closer configuration compare greater, so
                // maxWithOrNull picks it.
                compareBy<GraphicsConfiguration> { -bounds.distanceSquared(configurationToScreen(it)) }.compare(a, b)
            }
        }
    }

    // On equal overlap, prefers the configuration closest to the bounds (raw configuration bounds)
    private inner class BoundsDistanceTieBreaker(
        private val comparator: Comparator<GraphicsConfiguration>,
        private val bounds: ScreenRectangle,
    ) : Comparator<GraphicsConfiguration> {
        override fun compare(a: GraphicsConfiguration, b: GraphicsConfiguration): Int {
            val comparison = comparator.compare(a, b)
            return if (comparison != 0) {
                comparison
            } else {
                compareBy<GraphicsConfiguration> { -bounds.distanceSquared(rectangleToScreen(it.bounds)) }.compare(a, b)
            }
        }
    }

    // The Long product avoids Int overflow. Negative spans clamp to 0, so x 0–100 against 50–200
    // gives width 50, and disjoint rectangles give 0.
    private fun ScreenRectangle.overlapArea(other: ScreenRectangle): Long {
        val width = max(0, min(right, other.right) - max(x, other.x))
        val height = max(0, min(bottom, other.bottom) - max(y, other.y))
        return width.toLong() * height
    }

    private fun ScreenRectangle.distanceSquared(other: ScreenRectangle): Long {
        // This is the gap on each axis, which is 0 where the rectangles overlap. Spans 0–100 and
        // 150–200 give deltaX 50.
        val deltaX = max(0, max(x, other.x) - min(right, other.right)).toLong()
        val deltaY = max(0, max(y, other.y) - min(bottom, other.bottom)).toLong()
        return deltaX * deltaX + deltaY * deltaY
    }

    private fun configurationToScreen(configuration: GraphicsConfiguration): ScreenRectangle {
        val transform = configuration.defaultTransform
        val bounds = configuration.bounds
        return ScreenRectangle(
            bounds.x,
            bounds.y,
            (bounds.width * transform.scaleX).roundToInt(),
            (bounds.height * transform.scaleY).roundToInt(),
        )
    }

    // Converts a physical coordinate to a logical one relative to the screen origin
    private fun scaleCoordinate(value: Int, origin: Int, scale: Double): Int {
        // Only the offset from the origin is divided, so the screen origin maps to itself.
        return (origin + (value - origin) / scale).roundToInt()
    }

    private fun rectangleToScreen(rectangle: Rectangle): ScreenRectangle {
        return ScreenRectangle(rectangle.x, rectangle.y, rectangle.width, rectangle.height)
    }

    // Holds the converted bounds, or the unchanged fallback, together with the horizontal and
    // vertical scale that applied.
    data class Conversion(
        val bounds: ScreenRectangle,
        val scale: ScaleFactor,
    )

    companion object {
        private fun listAllConfigurations(): List<GraphicsConfiguration> {
            // A device with several configurations contributes each of them.
            return GraphicsEnvironment.getLocalGraphicsEnvironment().screenDevices
                .flatMap { device -> device.configurations.toList() }
        }
    }
}
