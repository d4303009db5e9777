/*
 * Derives the log window's state from the server's full message list and a small Filters value.
 * Every change to either one recomputes the client list, the selected client's channels and
 * modules, and the messages that pass the filters. Filters store hidden names rather than selected
 * ones, which is how names that show up later come out selected.
 */
package dev.melbevia.rift.logwindow

import dev.melbevia.rift.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

/**
 * The log window's messages: those of the selected client, narrowed by channel, module and
 * search text. New channels and modules start selected.
 */
class LogLiteViewModel(server: LogLiteServer) : BaseViewModel() {

    data class UiState(
        val clients: List<LogLiteClient> = emptyList(),
        val selectedClient: LogLiteClient? = null,
        val channels: List<String> = emptyList(),
        val selectedChannels: Set<String> = emptySet(),
        val modules: List<String> = emptyList(),
        val selectedModules: Set<String> = emptySet(),
        val moduleCounts: Map<String, Int> = emptyMap(),
        val search: String = "",
        val messages: List<LogMessage> = emptyList(),
    )

    /**
     * A null clientId means the first client. Hidden names persist across client switches and may
     * name channels or modules the current client lacks.
     */
    private data class Filters(
        val clientId: Int? = null,
        val hiddenChannels: Set<String> = emptySet(),
        val hiddenModules: Set<String> = emptySet(),
        val search: String = "",
    )

    private val filters = MutableStateFlow(Filters())
    private val mutableState = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = mutableState.asStateFlow()

    init {
        combine(server.messages, filters) { messages, filters ->
            val clients = messages.map { it.client }.distinctBy { it.id }
            // A chosen client that is not in the list falls back to the first client to send. With
            // no messages, client is null and every list below is empty.
            val client = clients.firstOrNull { it.id == filters.clientId } ?: clients.firstOrNull()
            val ofClient = messages.filter { it.client.id == client?.id }
            val channels = ofClient.map { it.channel }.distinct().sorted()
            val modules = ofClient.map { it.module }.distinct().sorted()
            val selectedChannels = channels.toSet() - filters.hiddenChannels
            val selectedModules = modules.toSet() - filters.hiddenModules
            mutableState.value = UiState(
                clients = clients,
                selectedClient = client,
                channels = channels,
                selectedChannels = selectedChannels,
                modules = modules,
                selectedModules = selectedModules,
                moduleCounts = ofClient.groupingBy { it.module }.eachCount(),
                search = filters.search,
                messages = ofClient.filter {
                    // Search matches a case-insensitive substring of the text; an empty search
                    // passes every message.
                    it.channel in selectedChannels && it.module in selectedModules &&
                        (filters.search.isEmpty() || it.text.contains(filters.search, ignoreCase = true))
                },
            )
        }.launchIn(viewModelScope)
    }

    fun onClientSelect(client: LogLiteClient) {
        filters.value = filters.value.copy(clientId = client.id)
    }

    fun onChannelFilterSelect(channel: String) {
        filters.value = filters.value.let { it.copy(hiddenChannels = it.hiddenChannels.toggle(channel)) }
    }

    fun onModuleFilterSelect(module: String) {
        filters.value = filters.value.let { it.copy(hiddenModules = it.hiddenModules.toggle(module)) }
    }

    fun onSearchChange(search: String) {
        filters.value = filters.value.copy(search = search)
    }

    /**
     * Hides every channel when all are shown, else shows them all.
     */
    fun onToggleAllChannels() {
        val state = mutableState.value
        // Uses the last computed state. With channels a and b, none hidden gives hidden {a, b},
        // and hidden {a} gives none hidden. Clearing also unhides names hidden for other clients.
        val hidden = if (state.selectedChannels.size == state.channels.size) state.channels.toSet() else emptySet()
        filters.value = filters.value.copy(hiddenChannels = hidden)
    }

    /**
     * Hides every module when all are shown, else shows them all.
     */
    fun onToggleAllModules() {
        val state = mutableState.value
        // Same rule as for channels, applied to modules.
        val hidden = if (state.selectedModules.size == state.modules.size) state.modules.toSet() else emptySet()
        filters.value = filters.value.copy(hiddenModules = hidden)
    }

    /**
     * Adds the name when absent and removes it when present, so two calls restore the set.
     */
    private fun Set<String>.toggle(name: String) = if (name in this) this - name else this + name
}
