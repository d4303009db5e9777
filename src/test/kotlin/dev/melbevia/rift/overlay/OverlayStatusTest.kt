/*
 * Tests resolve, which picks an OverlayStatus from a window, an enabled flag, a character, a
 * system id, whether that system is known and a stored window state. It also tests how
 * OverlayStateStore prunes its entries. window() builds an 800×600 EveWindow at the origin with an
 * id hashed from a fixed key. status() defaults every argument to a value that passes its check,
 * so each case changes only what it tests. geometry comes from the default window, so a stored
 * state matches it until the window's size changes.
 */
package dev.melbevia.rift.overlay

import dev.melbevia.rift.characters.info.CharacterInfoHolder.CharacterEntry
import dev.melbevia.rift.characters.info.CharacterInfoHolder.Info
import dev.melbevia.rift.utils.evewindows.Accuracy
import dev.melbevia.rift.utils.evewindows.EveWindow
import dev.melbevia.rift.utils.evewindows.ScaleFactor
import dev.melbevia.rift.utils.evewindows.ScreenRectangle
import dev.melbevia.rift.utils.evewindows.StableHashing
import dev.melbevia.rift.utils.evewindows.WindowBounds
import dev.melbevia.rift.utils.evewindows.WindowBoundsMeasurement
import dev.melbevia.rift.utils.evewindows.EveWindowState
import kotlin.test.Test
import kotlin.test.assertEquals

class OverlayStatusTest {

    private fun window(state: EveWindowState = EveWindowState.Normal, content: ScreenRectangle? = ScreenRectangle(0, 0, 800, 600)) = EveWindow(
        id = StableHashing.hash("x11:1"),
        characterName = "Test Pilot",
        title = "EVE - Test Pilot",
        bounds = WindowBounds(
            frame = WindowBoundsMeasurement(content, content, Accuracy.Estimated),
            content = WindowBoundsMeasurement(content, content, Accuracy.Exact),
            scale = ScaleFactor(1.0, 1.0),
        ),
        state = state,
        isFocused = false,
    )

    private val pilot = CharacterEntry(1, Info("Test Pilot", 2))
    /**
     * The default window has a content rectangle, so the nullable geometry is present and the !!
     * holds.
     */
    private val geometry = window().toOverlayGeometry()!!

    private fun status(
        window: EveWindow = window(),
        isEnabled: Boolean = true,
        character: CharacterEntry? = pilot,
        systemId: Int? = 30000142,
        isSystemKnown: Boolean = true,
        state: OverlayWindowState? = null,
    ): OverlayStatus = resolve(window, isEnabled, character, systemId, isSystemKnown, state)

    @Test
    fun `resolve reports the first failing check in order`() {
        assertEquals(OverlayStatus.Disabled, status(window(EveWindowState.Minimized), isEnabled = false))
        assertEquals(OverlayStatus.WindowMinimized, status(window(EveWindowState.Minimized), character = null))
        assertEquals(OverlayStatus.WindowHidden, status(window(EveWindowState.Hidden)))
        assertEquals(OverlayStatus.WindowPositionUnavailable, status(window(content = null)))
        // A zero width counts the same as a missing content rectangle.
        assertEquals(OverlayStatus.WindowPositionUnavailable, status(window(content = ScreenRectangle(0, 0, 0, 600))))
        assertEquals(OverlayStatus.UnknownCharacter, status(character = null, systemId = null))
        assertEquals(OverlayStatus.CharacterHidden, status(character = pilot.copy(isHidden = true)))
        assertEquals(OverlayStatus.LocationUnavailable, status(systemId = null, isSystemKnown = false))
        assertEquals(OverlayStatus.SystemUnavailable, status(isSystemKnown = false))
        assertEquals(OverlayStatus.Ready, status())
    }

    @Test
    fun `a stored state counts only while the window keeps its geometry`() {
        assertEquals(OverlayStatus.WindowTooLarge, status(state = OverlayWindowState.TooLarge(geometry)))
        // A RetryLater state gives NativeWindowUnavailable even with a deadline of 0, so resolve
        // does not check the deadline.
        assertEquals(OverlayStatus.NativeWindowUnavailable, status(state = OverlayWindowState.RetryLater(geometry, 0)))
        val resized = window(content = ScreenRectangle(0, 0, 1024, 768))
        // The resized 1024×768 window no longer matches the stored geometry, so the stored state
        // is ignored and the status is Ready.
        assertEquals(OverlayStatus.Ready, status(resized, state = OverlayWindowState.TooLarge(geometry)))
    }

    @Test
    fun `the store drops expired retries and targets not kept`() {
        val store = OverlayStateStore()
        // Deadlines are in System.nanoTime units: this one has already passed, the next lies 60
        // seconds (60_000_000_000 ns) ahead, and TooLarge has no deadline.
        store.addTarget("expired", OverlayWindowState.RetryLater(geometry, System.nanoTime() - 1))
        store.addTarget("later", OverlayWindowState.RetryLater(geometry, System.nanoTime() + 60_000_000_000))
        store.addTarget("large", OverlayWindowState.TooLarge(geometry))
        store.removeExpired()
        // Keys are the StableHashing of the string given to addTarget, so only the retry that has
        // passed its deadline is gone.
        assertEquals(setOf(StableHashing("later"), StableHashing("large")), store.targets.value.keys)
        store.retainTargets(setOf(StableHashing("large")))
        assertEquals(setOf(StableHashing("large")), store.targets.value.keys)
        // An empty set to keep removes every target.
        store.retainTargets(emptySet())
        assertEquals(emptyMap(), store.targets.value)
    }
}
