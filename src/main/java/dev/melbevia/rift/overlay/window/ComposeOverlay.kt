/*
 * Embeds a Compose scene in a Swing component laid over an AWT window: AWT mouse events are turned
 * into Compose pointer events, and a Swing timer drives recomposition and drawing into an
 * offscreen surface supplied by the environment. The timer, the listeners and the recomposer
 * dispatcher all run on the Swing event thread. Size and scale changes go through refreshBounds,
 * which rebuilds the scene and drops the surface so the next render recreates it at the new size.
 * Any failure switches the overlay permanently inactive and hands the reason to the owner later on
 * the event thread.
 */
@file:OptIn(InternalComposeUiApi::class)

package dev.melbevia.rift.overlay.window

import androidx.compose.runtime.Composable
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asComposeCanvas
import androidx.compose.ui.input.pointer.PointerButton
import androidx.compose.ui.input.pointer.PointerButtons
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.PointerKeyboardModifiers
import androidx.compose.ui.platform.FrameRecomposer
import androidx.compose.ui.platform.PlatformContext
import androidx.compose.ui.scene.CanvasLayersComposeScene
import androidx.compose.ui.scene.ComposeScene
import androidx.compose.ui.scene.hasInvalidations
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import dev.melbevia.rift.ui.pointer.cursor.getEmptyCursor
import io.github.oshai.kotlinlogging.KotlinLogging
import java.awt.Graphics
import java.awt.Window
import java.awt.event.ComponentAdapter
import java.awt.event.ComponentEvent
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import java.awt.event.MouseWheelEvent
import java.awt.event.WindowAdapter
import java.awt.event.WindowEvent
import javax.swing.JComponent
import javax.swing.SwingUtilities
import javax.swing.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.swing.Swing

private val logger = KotlinLogging.logger {}

/**
 * Hosts a transparent Compose overlay inside a [Window]. Rendering is driven by a repaint timer and
 * only runs when the scene reports pending invalidations.
 *
 * Frames are rendered into an [OverlaySurface] created by the [OverlayEnvironment].
 */
internal class ComposeOverlay(
    private val window: Window,
    private val eveWindowId: String,
    private val environment: OverlayEnvironment,
    internal var width: Int,
    internal var height: Int,
    private val onMouseExit: () -> Unit,
    private val onFailure: (OverlayFailure) -> Unit,
    private val content: @Composable () -> Unit,
) : JComponent() {

    /**
     * Starts at the environment's value; refreshBounds updates it, and OverlayWindowInfo reads it
     * live to convert pixels to dp.
     */
    internal var density = environment.getDensity(window)
    /**
     * Delegates everything to an empty context except the pointer icon, which becomes this
     * component's AWT cursor, and window info, which reports the overlay's current size.
     */
    private val platformContext: PlatformContext = object : PlatformContext by PlatformContext.Empty() {
        private val info = OverlayWindowInfo(this@ComposeOverlay)
        override fun setPointerIcon(pointerIcon: PointerIcon) {
            this@ComposeOverlay.cursor = PointerIconCursors.toAwtCursor(pointerIcon)
        }
        override val windowInfo get() = info
    }
    /**
     * One recomposer outlives every scene recreated by resizeScene, so pending composition work
     * survives a resize.
     */
    private val frameRecomposer = FrameRecomposer(Dispatchers.Swing)
    private var scene: ComposeScene = createScene()
    private val renderer = environment.createRenderer(window)
    /**
     * Created lazily by render and set to null on resize, so a new one is made at the new size.
     */
    private var surface: OverlaySurface? = null
    private var lastBoundsReadNanos = 0L

    /**
     * Fires every 16 ms (about 60 Hz). In fullscreen-only mode bounds are re-read here at most
     * every updateInterval, by default 250 ms, about once per 16 ticks.
     */
    private val frameTimer = Timer(REPAINT_INTERVAL_MS) {
        if (environment.isFullscreenOnly) {
            val now = System.nanoTime()
            if (now - lastBoundsReadNanos >= environment.updateInterval) {
                lastBoundsReadNanos = now
                refreshBounds()
            }
        }
        // The renderer is ticked before the active check and the frame validity check.
        renderer?.tick()
        if (!active) return@Timer
        // A frame the environment rejects counts as a native failure even when nothing needs
        // drawing.
        if (!environment.isFrameValid(surface)) {
            reportFailure(OverlayFailure.NativeFailure)
        } else if (frameRecomposer.hasPendingWork() || scene.hasInvalidations()) {
            render()
        }
    }

    private val focusListener = object : WindowAdapter() {
        override fun windowLostFocus(e: WindowEvent) {
            // Losing focus is treated as a release, so the renderer does not keep a press that
            // will never see its mouse-up.
            renderer?.onRelease()
        }
    }

    private var started = false
    private var active = true

    init {
        window.addWindowFocusListener(focusListener)
        isOpaque = false
        // Needed so requestFocusInWindow on press can take focus.
        isFocusable = true
        // Hidden until Compose sets a pointer icon through platformContext.
        cursor = getEmptyCursor()

        val mouseAdapter = object : MouseAdapter() {
            override fun mousePressed(event: MouseEvent) {
                renderer?.onPress()
                requestFocusInWindow()
                // The renderer hears of the press and focus is requested before Compose receives
                // the event.
                dispatchPointer(event, PointerEventType.Press)
            }
            override fun mouseReleased(event: MouseEvent) {
                renderer?.onRelease()
                dispatchPointer(event, PointerEventType.Release)
            }
            override fun mouseEntered(event: MouseEvent) = dispatchPointer(event, PointerEventType.Enter)
            override fun mouseExited(event: MouseEvent) {
                onMouseExit()
                dispatchPointer(event, PointerEventType.Exit)
            }
            override fun mouseMoved(event: MouseEvent) = dispatchPointer(event, PointerEventType.Move)
            override fun mouseDragged(event: MouseEvent) = dispatchPointer(event, PointerEventType.Move)
            override fun mouseWheelMoved(event: MouseWheelEvent) {
                // Only vertical scroll is sent, from the precise rotation, so a fractional wheel
                // step keeps its fraction.
                scene.sendPointerEvent(
                    eventType = PointerEventType.Scroll,
                    position = pointerPosition(event),
                    scrollDelta = Offset(0f, event.preciseWheelRotation.toFloat()),
                    timeMillis = event.`when`,
                    buttons = pointerButtons(event),
                    keyboardModifiers = keyboardModifiers(event),
                    nativeEvent = event,
                )
            }
        }
        addMouseListener(mouseAdapter)
        addMouseMotionListener(mouseAdapter)
        addMouseWheelListener(mouseAdapter)

        addComponentListener(object : ComponentAdapter() {
            override fun componentResized(e: ComponentEvent) = refreshBounds()
            override fun componentMoved(e: ComponentEvent) {
                // Moves only matter for transparent environments; otherwise only resizes re-read
                // bounds.
                if (environment.isTransparent) refreshBounds()
            }
        })
    }

    fun start() {
        // Runs at most once; after a failure active stays false, so it never restarts.
        if (started || !active) return
        refreshBounds()
        // refreshBounds may have reported a failure, which clears active.
        if (!active) return
        started = true
        // First frame is drawn without waiting for an invalidation; the timer starts only if that
        // render did not fail.
        render()
        if (active) frameTimer.start()
    }

    override fun removeNotify() {
        // The timer stops first so no tick touches the scene or surface after they are closed.
        frameTimer.stop()
        window.removeWindowFocusListener(focusListener)
        renderer?.close()
        scene.close()
        frameRecomposer.close()
        surface?.close()
        super.removeNotify()
    }

    /**
     * Only a DirtyRegionRaster surface paints through Swing; for any other surface this draws
     * nothing.
     */
    override fun paintComponent(g: Graphics) {
        (surface as? DirtyRegionRaster)?.paint(g)
    }

    /**
     * Reads the component size and scale from the environment, updates the scene density when the
     * scale changed and recreates the scene and surface when the size changed.
     */
    fun refreshBounds() {
        if (!isDisplayable || !active) return
        // A null size from the environment is a native failure, and nothing else is updated.
        val (newWidth, newHeight) = environment.getComponentSize(window, this) ?: run {
            reportFailure(OverlayFailure.NativeFailure)
            return
        }
        val newDensity = environment.getScaleFor(window, newWidth)
        if (density != newDensity) {
            density = newDensity
            // The density changes on the live scene; if the size also changed, createScene picks
            // up the new value.
            scene.density = Density(density)
        }
        resizeScene(newWidth, newHeight)
    }

    private fun resizeScene(newWidth: Int, newHeight: Int) {
        // Zero or negative sizes keep the old scene and surface untouched.
        if (newWidth <= 0 || newHeight <= 0) return
        if (newWidth == width && newHeight == height) return
        scene.close()
        surface?.close()
        surface = null
        width = newWidth
        height = newHeight
        scene = createScene()
        // Before start only the scene is rebuilt; start performs the first render.
        if (started) render()
    }

    private fun createScene(): ComposeScene {
        val currentDensity = Density(density)
        return CanvasLayersComposeScene(
            frameRecomposer = frameRecomposer,
            density = currentDensity,
            size = IntSize(width, height),
            platformContext = platformContext,
        ).also { it.setContent(content = content) }
    }

    private fun render() {
        // Multiplying as Long avoids Int overflow; with the default limit, 4000 by 4000 equals
        // 16,000,000 and renders, while 4001 by 4000 fails.
        if (width.toLong() * height > environment.maxFramePixels) {
            logger.warn { "Overlay frame exceeds the ${environment.maxFramePixels / 1_000_000} megapixel limit" }
            reportFailure(OverlayFailure.FrameTooLarge)
            return
        }
        val currentSurface = surface ?: createSurface().also { surface = it }
        // Clearing to 0 makes the frame fully transparent before the scene draws over it.
        currentSurface.surface.canvas.clear(0)
        // Recomposition runs before layout and drawing so the frame reflects the latest state.
        frameRecomposer.performFrame(System.nanoTime())
        scene.measureAndLayout()
        scene.draw(currentSurface.surface.canvas.asComposeCanvas())
        // The frame is already drawn; an invalid surface only ends the overlay from then on.
        if (!currentSurface.isValid) reportFailure(OverlayFailure.NativeFailure)
    }

    private fun createSurface(): OverlaySurface = environment.createSurface(this, window, eveWindowId, width, height, renderer)

    private fun reportFailure(failure: OverlayFailure) {
        // The active flag makes failure one-shot: a second failure is ignored, so onFailure runs
        // at most once.
        if (!active) return
        active = false
        started = false
        frameTimer.stop()
        // Deferred so the owner's handler runs after the current tick or render has returned.
        SwingUtilities.invokeLater { onFailure(failure) }
    }

    private fun dispatchPointer(event: MouseEvent, type: PointerEventType) {
        scene.sendPointerEvent(
            eventType = type,
            position = pointerPosition(event),
            timeMillis = event.`when`,
            buttons = pointerButtons(event),
            keyboardModifiers = keyboardModifiers(event),
            nativeEvent = event,
            button = pointerButton(event),
        )
    }

    /**
     * Derives the pressed buttons from the native modifiers, counting the button of a press event as held.
     */
    private fun pointerButtons(event: MouseEvent): PointerButtons {
        // A release carries no mask for its own button and is not a press, so for example
        // releasing button 1 gives primary false.
        val modifiers = event.modifiersEx
        val primary = modifiers and MouseEvent.BUTTON1_DOWN_MASK != 0 ||
            event.id == MouseEvent.MOUSE_PRESSED && event.button == MouseEvent.BUTTON1
        val secondary = modifiers and MouseEvent.BUTTON3_DOWN_MASK != 0 ||
            event.id == MouseEvent.MOUSE_PRESSED && event.button == MouseEvent.BUTTON3
        val tertiary = modifiers and MouseEvent.BUTTON2_DOWN_MASK != 0 ||
            event.id == MouseEvent.MOUSE_PRESSED && event.button == MouseEvent.BUTTON2
        return PointerButtons(isPrimaryPressed = primary, isSecondaryPressed = secondary, isTertiaryPressed = tertiary)
    }

    private fun keyboardModifiers(event: MouseEvent): PointerKeyboardModifiers = PointerKeyboardModifiers(
        isShiftPressed = event.modifiersEx and MouseEvent.SHIFT_DOWN_MASK != 0,
        isCtrlPressed = event.modifiersEx and MouseEvent.CTRL_DOWN_MASK != 0,
        isAltPressed = event.modifiersEx and MouseEvent.ALT_DOWN_MASK != 0,
        isMetaPressed = event.modifiersEx and MouseEvent.META_DOWN_MASK != 0,
        isAltGraphPressed = event.modifiersEx and MouseEvent.ALT_GRAPH_DOWN_MASK != 0,
    )

    /**
     * AWT's BUTTON2 is the middle button, hence Tertiary; moves with no button and extra buttons
     * give null.
     */
    private fun pointerButton(event: MouseEvent): PointerButton? = when (event.button) {
        MouseEvent.BUTTON1 -> PointerButton.Primary
        MouseEvent.BUTTON2 -> PointerButton.Tertiary
        MouseEvent.BUTTON3 -> PointerButton.Secondary
        else -> null
    }

    /**
     * The environment maps the event into overlay coordinates; the default uses the event's x and
     * y.
     */
    private fun pointerPosition(event: MouseEvent): Offset = environment.toLocalPosition(event, this, width, height)

    private companion object {
        private const val REPAINT_INTERVAL_MS = 16
    }
}
