/*
 * Opens real AWT frames, one titled like a game window and one not. It checks through the full
 * Koin setup that EveWindowsProvider reports only the game window, with its character name, state
 * and bounds. It then checks that EveWindowsRepository gives a new overlay status as the
 * character, its location and the stored window state change. rift.home is set to a temp folder
 * before KoinProvider.start, so the program's files go there. The finally block disposes both
 * frames and stops the global Koin even when an assertion fails.
 */
package dev.melbevia.rift.overlay

import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.di.KoinProvider
import dev.melbevia.rift.utils.evewindows.Accuracy
import dev.melbevia.rift.utils.evewindows.EveWindowsProvider
import dev.melbevia.rift.utils.evewindows.EveWindowsResult
import dev.melbevia.rift.utils.evewindows.ScreenRectangle
import dev.melbevia.rift.utils.evewindows.EveWindowState
import org.koin.core.context.stopKoin
import java.awt.Frame
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals

class EveWindowsRepositoryTest {

    @Test
    fun `the program finds a game window under X11 and resolves its overlay status`() {
        System.setProperty("rift.home", Files.createTempDirectory("rift").toString())
        val koin = KoinProvider.start()
        // The character name is taken from the title after "EVE - ", while a frame titled "Notes"
        // is not reported.
        val game = Frame("EVE - Test Pilot").apply { setBounds(100, 120, 400, 300); isVisible = true }
        val other = Frame("Notes").apply { setBounds(600, 120, 300, 200); isVisible = true }
        try {
            val provider = koin.get<EveWindowsProvider>()
            // A frame may not show up at once, so the provider is asked up to 50 more times, 100
            // ms apart, until it reports at least one window.
            var result = provider()
            for (attempt in 1..50) {
                if ((result as? EveWindowsResult.Success)?.windows?.isNotEmpty() == true) break
                Thread.sleep(100)
                result = provider()
            }
            // single() also shows that the "Notes" frame was left out.
            val window = (result as EveWindowsResult.Success).windows.single()
            assertEquals("Test Pilot" to "EVE - Test Pilot", window.characterName to window.title)
            assertEquals(EveWindowState.Normal, window.state)
            val onScreen = game.locationOnScreen
            // The content bounds must equal the frame's position on screen and its size.
            assertEquals(ScreenRectangle(onScreen.x, onScreen.y, game.width, game.height), window.bounds.content.nativeBounds)
            // No window manager runs under Xvfb, so no frame extents tell the frame apart.
            assertEquals(Accuracy.Estimated, window.bounds.frame.accuracy)

            val repository = koin.get<EveWindowsRepository>()
            val characters = koin.get<CharacterInfoHolder>()
            // Each call feeds the same provider result in again, so the repository works out the
            // status afresh from the current characters, location and stored states.
            fun status(): OverlayStatus {
                repository.update(result)
                return repository.state.value.windows.single().status
            }
            // No character is known yet, so the window's name matches nobody.
            assertEquals(OverlayStatus.UnknownCharacter, status())
            characters.update(listOf(CharacterInfoHolder.CharacterEntry(90000001, CharacterInfoHolder.Info("Test Pilot", 98000001))))
            assertEquals(OverlayStatus.LocationUnavailable, status())
            // A system the static data does not know has no information to show.
            characters.setLocation(90000001, 1)
            assertEquals(OverlayStatus.SystemUnavailable, status())
            characters.setLocation(90000001, 30000142)
            assertEquals(OverlayStatus.Ready, status())
            val store = koin.get<OverlayStateStore>()
            // A TooLarge state stored with the window's current geometry turns the status into
            // WindowTooLarge.
            store.addTarget(window.id.value, OverlayWindowState.TooLarge(window.toOverlayGeometry()!!))
            assertEquals(OverlayStatus.WindowTooLarge, status())
            // A window not seen again loses its stored state.
            repository.update(EveWindowsResult.Success(emptyList()))
            assertEquals(emptyMap(), store.targets.value)
        } finally {
            game.dispose()
            other.dispose()
            stopKoin()
        }
    }
}
