/*
 * Runs X11WindowProvider against the live X display with two real frames. It then uses xprop to
 * set the root and window properties a window manager would keep, and checks that the provider
 * reads the client list, frame extents, state and focus from them. The root properties are removed
 * in finally so later tests see no client list.
 */
package dev.melbevia.rift.utils.evewindows.linux

import dev.melbevia.rift.utils.CommandRunner
import dev.melbevia.rift.utils.evewindows.Accuracy
import dev.melbevia.rift.utils.evewindows.EveWindowTitleParser
import dev.melbevia.rift.utils.evewindows.EveWindowsResult
import dev.melbevia.rift.utils.evewindows.OverlayBoundsCalculator
import dev.melbevia.rift.utils.evewindows.ScreenRectangle
import dev.melbevia.rift.utils.evewindows.EveWindowState
import java.awt.Frame
import kotlin.test.Test
import kotlin.test.assertEquals

class X11WindowProviderTest {

    private val runner = CommandRunner()

    private fun xprop(vararg args: String) = runner.run("xprop", arrayOf(*args))

    @Test
    fun `with a window manager's client list, frame extents, state and focus are read from it`() {
        val game = Frame("EVE - Test Pilot").apply { setBounds(100, 120, 400, 300); isVisible = true }
        val other = Frame("EVE - Other Pilot").apply { setBounds(600, 120, 400, 300); isVisible = true }
        try {
            val provider = X11WindowProvider(runner, OverlayBoundsCalculator(), EveWindowTitleParser())
            // Allows up to about five seconds for both frames to be found, before any
            // window-manager property exists.
            repeat(50) { if ((provider() as? EveWindowsResult.Success)?.windows?.size != 2) Thread.sleep(100) }
            // xwininfo prints "Window id: " followed by the hex id and a space, and the id is cut
            // out from between them.
            val id = runner.run("xwininfo", arrayOf("-name", "EVE - Test Pilot")).stdout.substringAfter("Window id: ").substringBefore(' ')
            // What a window manager would set: only the game window is a client, framed and minimized.
            xprop("-root", "-f", "_NET_CLIENT_LIST", "32x", "-set", "_NET_CLIENT_LIST", id)
            xprop("-root", "-f", "_NET_ACTIVE_WINDOW", "32x", "-set", "_NET_ACTIVE_WINDOW", id)
            // Left, right, top and bottom borders of 2, 2, 30 and 2 pixels.
            xprop("-id", id, "-f", "_NET_FRAME_EXTENTS", "32c", "-set", "_NET_FRAME_EXTENTS", "2,2,30,2")
            xprop("-id", id, "-f", "_NET_WM_STATE", "32a", "-set", "_NET_WM_STATE", "_NET_WM_STATE_HIDDEN")

            // The other frame is not in the client list, so it is no longer found.
            val window = (provider() as EveWindowsResult.Success).windows.single()
            val content = window.bounds.content.nativeBounds!!
            assertEquals("Test Pilot", window.characterName)
            // The frame is the content grown by the extents: x − 2, y − 30, width + 2 + 2, height
            // + 30 + 2.
            assertEquals(ScreenRectangle(content.x - 2, content.y - 30, content.width + 4, content.height + 32), window.bounds.frame.nativeBounds)
            assertEquals(Accuracy.Exact, window.bounds.frame.accuracy)
            assertEquals(EveWindowState.Minimized, window.state)
            assertEquals(true, window.isFocused)
        } finally {
            xprop("-root", "-remove", "_NET_CLIENT_LIST")
            xprop("-root", "-remove", "_NET_ACTIVE_WINDOW")
            game.dispose()
            other.dispose()
        }
    }
}
