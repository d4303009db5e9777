/*
 * Keeps a Skia raster in a heap bitmap and, each time isValid is read, finds what changed since
 * the previous read by checksumming whole rows and then 256-pixel chunks of the changed rows.
 * Changed chunks widen one bounding box, which is copied from image onto the component. The pixels
 * of changed chunks also update a bitmap of non-transparent pixels. Whenever that opaque set
 * changes, it goes to listener as one-pixel-high rectangles. Skia draws into the same memory that
 * pixelBuffer and intBuffer read, so a frame is only seen once drawing is done before isValid is
 * read.
 */
package dev.melbevia.rift.overlay.window

import java.awt.AlphaComposite
import java.awt.Graphics
import java.awt.Graphics2D
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.BitSet
import java.util.zip.CRC32
import java.util.zip.CRC32C
import javax.swing.JComponent
import kotlin.math.max
import kotlin.math.min
import org.jetbrains.skia.Bitmap
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ImageInfo
import org.jetbrains.skia.Surface
import org.jetbrains.skia.impl.BufferUtil
import org.jetbrains.skiko.toBufferedImage

internal class DirtyRegionRaster(
    private val component: JComponent,
    private val width: Int,
    private val height: Int,
    private val listener: OverlayRenderer,
) : OverlaySurface {
    private val bitmap = createBitmap(width, height)
    private val image = bitmap.toBufferedImage()
    private val pixelBuffer = toByteBuffer(bitmap)
    /**
     * Views the same bytes as 32-bit pixels in the byte buffer's native order, indexed in pixels
     * rather than bytes.
     */
    private val intBuffer = pixelBuffer.asIntBuffer()

    /**
     * Ceiling division: width 1000 gives (1000 + 255) / 256 = 4 chunks, the last one covering x
     * 768 to 999.
     */
    private val chunkCount = (width + BLOCK_WIDTH - 1) / BLOCK_WIDTH
    private val rowChecksums = LongArray(height)
    /**
     * Holds one 64-bit value per chunk, indexed y * chunkCount + chunk.
     */
    private val chunkChecksums = LongArray(height * chunkCount)
    private val opaquePixels = BitSet(width * height)
    private val rowCrc = CRC32C()
    private val chunkCrc = CRC32()

    /**
     * Stays false until the first isValid pass, so that pass treats every row and chunk as changed
     * and always reports regions.
     */
    private var initialized = false

    /**
     * Writes straight into the bitmap's pixel memory with its row stride, so what Skia draws is
     * exactly what the checksums read.
     */
    override val surface: Surface = Surface.makeRasterDirect(
        ImageInfo.makeS32(width, height, ColorAlphaType.PREMUL),
        checkNotNull(bitmap.peekPixels())
            .addr,
        bitmap.rowBytes,
    )

    /**
     * Always returns true; the real work is the repaint and region reporting done as side effects.
     */
    override val isValid: Boolean get() {
        var left = width
        var top = height
        var right = -1
        var bottom = -1
        var layoutChanged = !initialized

        // Rows and then fixed-width chunks are checksummed to find what changed since the previous frame
        for (y in 0 until height) {
            val rowOffset = y * bitmap.rowBytes
            // Limits the buffer to the row's visible pixels, leaving out any bytes past width * 4
            // that the row stride may add.
            pixelBuffer.clear().position(rowOffset).limit(rowOffset + width * 4)
            rowCrc.reset()
            rowCrc.update(pixelBuffer)
            val rowChecksum = rowCrc.value
            // An unchanged row skips all its chunks, while a changed row rechecks every chunk, so
            // only chunks that really differ widen the box.
            if (initialized && rowChecksums[y] == rowChecksum) continue
            rowChecksums[y] = rowChecksum

            for (chunk in 0 until chunkCount) {
                val minX = chunk * BLOCK_WIDTH
                val maxXExclusive = min(minX + BLOCK_WIDTH, width)
                val byteOffset = rowOffset + minX * 4
                pixelBuffer.clear().position(byteOffset).limit(byteOffset + (maxXExclusive - minX) * 4)
                rowCrc.reset()
                rowCrc.update(pixelBuffer)
                // The first update consumed the buffer up to its limit, so the position is rewound
                // for the second checksum over the same bytes.
                pixelBuffer.position(byteOffset)
                chunkCrc.reset()
                chunkCrc.update(pixelBuffer)
                val index = y * chunkCount + chunk
                // Both CRC values fit in 32 bits, so CRC32C in the high half and CRC32 in the low
                // half never overlap.
                val checksum = (rowCrc.value shl 32) or chunkCrc.value
                if (initialized && chunkChecksums[index] == checksum) continue
                chunkChecksums[index] = checksum
                // Example: changed chunks at x 256 in row 10 and x 512 in row 40, with width 1000,
                // give left 256, top 10, right 767 and bottom 40.
                left = min(left, minX)
                top = min(top, y)
                right = max(right, maxXExclusive - 1)
                bottom = max(bottom, y)
                for (x in minX until maxXExclusive) {
                    val bitIndex = y * width + x
                    // opaquePixels records which pixels are non-transparent, not which changed.
                    // Regions are resent only when that opaque set changes, not on every content
                    // change.
                    val value = !intBuffer.get(y * bitmap.rowBytes / 4 + x).isTransparentPixel()
                    if (opaquePixels.get(bitIndex) != value) {
                        opaquePixels.set(bitIndex, value)
                        layoutChanged = true
                    }
                }
            }
        }

        initialized = true
        // Sends the rectangles for the whole raster, not just for the changed area, before
        // repainting.
        if (layoutChanged) listener.updateRegions(collectOpaqueRects(), width, height)
        // right and bottom stay -1 when no chunk changed, so nothing is repainted.
        if (right >= left && bottom >= top) {
            repaintRegion(left, top, right - left + 1, bottom - top + 1)
        }
        return true
    }

    fun paint(graphics: Graphics) {
        val g = graphics.create() as Graphics2D
        try {
            // Src replaces destination pixels, alpha included, instead of blending over them, so
            // cleared areas do not keep old content.
            g.composite = AlphaComposite.Src
            g.drawImage(image, 0, 0, null)
        } finally {
            g.dispose()
        }
    }

    private fun repaintRegion(x: Int, y: Int, width: Int, height: Int) {
        // Paints outside the normal paint cycle; when the component gives no Graphics2D, the
        // repaint is skipped.
        val g = component.graphics as? Graphics2D ?: return
        try {
            g.composite = AlphaComposite.Src
            g.drawImage(image, x, y, x + width, y + height, x, y, x + width, y + height, null)
        } finally {
            g.dispose()
        }
    }

    /**
     * Run-length encodes each row: bits 10 to 14 set in row 3 give OpaqueRect(10, 3, 5, 1).
     * nextSetBit returns -1 when no bit is left, which ends the loop, and clamping nextClearBit to
     * rowEnd keeps a run from spilling into the next row.
     */
    private fun collectOpaqueRects(): List<OpaqueRect> {
        val rects = mutableListOf<OpaqueRect>()
        for (y in 0 until height) {
            val rowStart = y * width
            val rowEnd = rowStart + width
            var x = opaquePixels.nextSetBit(rowStart)
            while (x in rowStart until rowEnd) {
                val endX = min(opaquePixels.nextClearBit(x), rowEnd)
                rects += OpaqueRect(x - rowStart, y, endX - x, 1)
                x = opaquePixels.nextSetBit(endX)
            }
        }
        return rects
    }

    // A pixel is transparent when its alpha byte is zero
    private fun Int.isTransparentPixel(): Boolean = this and 0xFFFFFF.inv() == 0

    override fun close() {
        // The surface points into the bitmap's memory, so it is closed before the bitmap.
        surface.close()
        bitmap.close()
    }

    private companion object {
        private const val BLOCK_WIDTH = 256

        fun createBitmap(width: Int, height: Int): Bitmap = Bitmap().apply {
            // Uses premultiplied 32-bit pixels in the same format as the surface built over this
            // bitmap.
            if (!allocPixelsFlags(ImageInfo.makeS32(width, height, ColorAlphaType.PREMUL), false)) {
                error("Could not allocate overlay raster")
            }
        }

        fun toByteBuffer(bitmap: Bitmap): ByteBuffer {
            val pixmap = bitmap.peekPixels() ?: error("Could not access overlay bitmap pixels")
            return BufferUtil.getByteBufferFromPointer(pixmap.addr, pixmap.computeByteSize())
                .order(ByteOrder.nativeOrder())
        }
    }
}
