/*
 * Backs the killmail posting view with one state flow holding the chosen delay and a posting flag.
 * The delay starts from the settings store, follows every later settings update, and is written
 * back when the user picks one. Posting hands the referenced killmail and that delay to the
 * delayed poster.
 */
package dev.melbevia.rift.killmail

import dev.melbevia.rift.BaseViewModel
import dev.melbevia.rift.actions.ActionHandler
import dev.melbevia.rift.settings.persistence.SettingsStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class KillmailPostViewModel(
    private val killmailRef: KillmailRef,
    private val poster: DelayedKillmailPoster,
    private val settings: SettingsStore,
    private val actions: ActionHandler,
) : BaseViewModel() {

    data class UiState(
        val selectedDelay: Delay,
        val isPosting: Boolean = false,
    )

    private val mutableState = MutableStateFlow(
        UiState(selectedDelay = Delay.fromValue(settings.getDelay())),
    )
    val uiState = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            settings.updates().map { it.killmailPostDelay }.collect { delay ->
                mutableState.update { it.copy(selectedDelay = Delay.fromValue(delay)) }
            }
        }
    }

    fun selectDelay(delay: Delay) {
        settings.setDelay(delay.value)
        mutableState.update { it.copy(selectedDelay = delay) }
    }

    fun postKillmail() {
        // Once isPosting is true, later calls return without starting another post.
        if (mutableState.value.isPosting) return
        mutableState.update { it.copy(isPosting = true) }
        viewModelScope.launch {
            // The delay is read from state when the coroutine runs, so the selection current at
            // that moment is used.
            poster.post(killmailRef.killId, killmailRef.hash, mutableState.value.selectedDelay)
            actions.perform(ActionHandler.Action.PostKillmail, null)
        }
    }
}
