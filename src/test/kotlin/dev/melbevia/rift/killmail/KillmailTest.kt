/*
 * Tests the killmail feature through a Koin application built from appModule, with its
 * SettingsStore pointed at a local ZkillboardServer. The first test puts text on the system
 * clipboard while KillmailUrlHandler watches it, switching the posting mode between copies, and
 * checks which links open the post window and which reach the server's posts list. The second test
 * opens that window through ActionHandler, drives KillmailPostViewModel, and checks that the
 * chosen delay is stored and that a link is posted only once. Every test instance builds its own
 * server, settings file and application, and closes them after the test.
 */
package dev.melbevia.rift.killmail

import dev.melbevia.rift.actions.ActionHandler
import dev.melbevia.rift.clipboard.KillmailRepository
import dev.melbevia.rift.di.appModule
import dev.melbevia.rift.settings.persistence.PostingMode
import dev.melbevia.rift.settings.persistence.SettingsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonObject
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import stubs.ZkillboardServer
import java.awt.Toolkit
import java.awt.datatransfer.StringSelection
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals

class KillmailTest {
    /**
     * The server starts from an empty JSON object; its url goes into settings, and its posts list
     * records every link it receives, in arrival order.
     */
    private val zkill = ZkillboardServer(JsonObject(emptyMap()))
    /**
     * A fresh temporary directory per instance keeps one test's stored settings out of another's.
     */
    private val file = Files.createTempDirectory("rift").resolve("settings.json")
    /**
     * The url is set before the Koin application below is built, so every component resolved from
     * it sees the server.
     */
    private val settings = SettingsStore(file).apply {
        update { it.copy(zkillboardUrl = zkill.url) }
    }
    /**
     * The extra module registers this same SettingsStore instance, so the components and the test
     * read and update one shared store.
     */
    private val app = koinApplication { modules(appModule, module { single { settings } }) }
    private val actions = app.koin.get<ActionHandler>()

    @AfterTest
    fun stop() {
        app.close()
        zkill.close()
    }

    /**
     * The hash is fixed at abc123, so link(123) corresponds to KillmailRef("123", "abc123") in
     * both tests.
     */
    private fun link(killId: Int) = "https://esi.evetech.net/killmails/$killId/abc123/"

    /**
     * Polls every 50 ms until at least count posts have arrived; withTimeout throws after 10 s, so
     * a missing post fails the test instead of hanging it.
     */
    private suspend fun waitForPosts(count: Int) = withTimeout(10_000) { while (zkill.posts.size < count) delay(50) }

    // Each copied text stays on the clipboard for several of the repository's looks at it.
    private suspend fun copy(text: String) {
        Toolkit.getDefaultToolkit().systemClipboard.setContents(StringSelection(text), null)
        delay(1_500)
    }

    @Test
    fun `a copied killmail link opens the dialog, is posted or is left as the posting mode says`() = runBlocking {
        copy(link(100))
        // load runs while link 100 is already on the clipboard and before watching begins; the
        // final posts list shows that link is never posted.
        app.koin.get<KillmailRepository>().load()
        // Runs on Dispatchers.Default, apart from the runBlocking loop, and the finally block
        // cancels and joins it even when an assertion fails.
        val watching = launch(Dispatchers.Default) { app.koin.get<KillmailUrlHandler>().watchClipboard() }
        try {
            // The mode is set before the copy, and the link sits inside other words, so it must be
            // found within surrounding text.
            settings.update { it.copy(killmailPostingMode = PostingMode.Dialog) }
            copy("see ${link(123)} for the fight")
            // openWindows maps each open window to its argument; first suspends until the
            // PostKillmail key appears.
            val open = withTimeout(10_000) { actions.openWindows.first { ActionHandler.Window.PostKillmail in it } }
            assertEquals(KillmailRef("123", "abc123"), open[ActionHandler.Window.PostKillmail])
            // Performing the action with a null argument closes the window, and link 123 is absent
            // from the final posts list.
            actions.perform(ActionHandler.Action.PostKillmail, null)
            assertEquals(emptyMap(), actions.openWindows.value)

            // This text matches the link's path but has a non-numeric id.
            copy("not a killmail: https://esi.evetech.net/killmails/x/abc/")
            settings.update { it.copy(killmailPostingMode = PostingMode.DoNothing) }
            copy(link(124))
            // Delay.None lets automatic posting happen without waiting.
            settings.update { it.copy(killmailPostingMode = PostingMode.Automatic, killmailPostDelay = Delay.None.value) }
            copy(link(125))
            waitForPosts(1)
            copy(link(125))
            copy(link(126))
            // Waiting for two posts and then comparing the whole list shows that the repeated copy
            // of 125 did not add a second post.
            waitForPosts(2)
            // The link on the clipboard at start, the other text, the link copied with DoNothing
            // and the second copy of the same link were not posted, and no dialog opened.
            assertEquals(listOf(link(125), link(126)), zkill.posts)
            assertEquals(emptyMap(), actions.openWindows.value)
        } finally {
            watching.cancelAndJoin()
        }
    }

    @Test
    fun `the post dialog stores the chosen delay, follows a stored one and posts once`() = runBlocking {
        val ref = KillmailRef("123", "abc123")
        // Performing the action with a ref opens the window with that ref as its value.
        actions.perform(ActionHandler.Action.PostKillmail, ref)
        assertEquals(ref, actions.openWindows.value[ActionHandler.Window.PostKillmail])
        // Stored before the view model starts following the settings, and unlike the None set below:
        // a StateFlow that goes None, 5 minutes, None before its collector looks would show no change.
        settings.setDelay(Delay.Seconds30.value)
        // parametersOf hands the ref to the view model's definition.
        val viewModel = app.koin.get<KillmailPostViewModel> { parametersOf(ref) }
        try {
            viewModel.selectDelay(Delay.Minutes5)
            // A second SettingsStore reading the same file sees Minutes5, so selectDelay wrote the
            // value to disk and not only to memory.
            assertEquals(Delay.Minutes5.value, SettingsStore(file).getDelay())
            settings.setDelay(Delay.None.value)
            // Waits until the view model's state follows the stored None.
            withTimeout(10_000) { viewModel.uiState.first { it.selectedDelay == Delay.None } }

            viewModel.postKillmail()
            // Two calls in a row still give only one post, as the final assertion shows.
            viewModel.postKillmail()
            waitForPosts(1)
            // Posting also closes the window.
            withTimeout(10_000) { actions.openWindows.first { it.isEmpty() } }
            viewModel.postKillmail()
            // After a third call made with the window already closed, the 500 ms wait leaves room
            // for a stray post before the list is checked.
            delay(500)
            assertEquals(listOf(link(123)), zkill.posts)
        } finally {
            viewModel.clear()
        }
    }
}
