/*
 * Watches clipboard text for ESI killmail URLs. For each match it acts on the posting mode read
 * from settings at that moment: ignore it, raise the posting action with a KillmailRef, or post at
 * once with the stored delay. Identical consecutive clipboard text is dropped before matching.
 */
package dev.melbevia.rift.killmail

import dev.melbevia.rift.actions.ActionHandler
import dev.melbevia.rift.clipboard.KillmailRepository
import dev.melbevia.rift.settings.persistence.PostingMode
import dev.melbevia.rift.settings.persistence.SettingsStore
import dev.melbevia.rift.utils.namedGroup
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Reacts to killmail URLs according to the configured posting mode
 */
class KillmailUrlHandler(
    private val settings: SettingsStore,
    private val killmailRepository: KillmailRepository,
    private val actions: ActionHandler,
    private val killmailPoster: DelayedKillmailPoster,
) {

    companion object {
        private val killmailRegex = Regex("https://esi\\.evetech\\.net/killmails/(?<killId>\\d+)/(?<hash>[a-z0-9]+)")
    }

    /**
     * Suspends for as long as the clipboard flow keeps emitting.
     */
    suspend fun watchClipboard() = coroutineScope {
        killmailRepository
            .clipboardFlow()
            .distinctUntilChanged()
            .collect { text ->
                val match = killmailRegex.find(text) ?: return@collect
                when (settings.getPostingMode()) {
                    PostingMode.DoNothing -> Unit
                    PostingMode.Dialog -> actions.perform(
                        ActionHandler.Action.PostKillmail,
                        KillmailRef(killId = match.namedGroup("killId"), hash = match.namedGroup("hash")),
                    )
                    PostingMode.Automatic -> killmailPoster.post(
                        killId = match.namedGroup("killId"),
                        hash = match.namedGroup("hash"),
                        delay = Delay.fromValue(settings.getDelay()),
                    )
                }
            }
    }
}
