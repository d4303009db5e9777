/*
 * Lists the game's windows once a second and publishes each window with the overlay status that
 * resolve derives for it. resolve takes the overlay setting, the window's character, the
 * character's system and the stored overlay state. A listing that does not succeed publishes no
 * windows and a problem text instead. The overlay state store is pruned on every update: expired
 * entries always, and entries for windows that are gone only after a successful listing.
 */
package dev.melbevia.rift.overlay

import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.database.static_.MapSolarSystems
import dev.melbevia.rift.database.static_.StaticDatabase
import dev.melbevia.rift.settings.persistence.SettingsStore
import dev.melbevia.rift.utils.evewindows.EveWindow
import dev.melbevia.rift.utils.evewindows.EveWindowsProvider
import dev.melbevia.rift.utils.evewindows.EveWindowsResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import org.jetbrains.exposed.v1.core.eq
import org.jetbrains.exposed.v1.jdbc.selectAll
import kotlin.time.Duration.Companion.seconds

/**
 * Polls the game's windows and keeps each one with its overlay status.
 */
class EveWindowsRepository(
    private val provider: EveWindowsProvider,
    private val settings: SettingsStore,
    private val characterInfoHolder: CharacterInfoHolder,
    private val overlayStateStore: OverlayStateStore,
    private val staticDatabase: StaticDatabase,
) {
    data class WindowStatus(
        val window: EveWindow,
        val status: OverlayStatus,
    )

    data class State(
        val windows: List<WindowStatus> = emptyList(),
        val problem: String? = null,
    )

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Never returns by itself and runs until its coroutine is cancelled. The provider is called on
     * the IO dispatcher, and the one-second delay follows each update.
     */
    suspend fun start() {
        while (true) {
            update(withContext(Dispatchers.IO) { provider() })
            delay(1.seconds)
        }
    }

    fun update(result: EveWindowsResult) {
        // Only a success carries windows; any other result is treated as no windows.
        val windows = (result as? EveWindowsResult.Success)?.windows ?: emptyList()
        overlayStateStore.removeExpired()
        // A failed listing saw no window, so it keeps the stored states.
        if (result is EveWindowsResult.Success) overlayStateStore.retainTargets(windows.map { it.id }.toSet())
        val characters = characterInfoHolder.characters.value
        val locations = characterInfoHolder.locations.value
        val targets = overlayStateStore.targets.value
        mutableState.value = State(
            windows = windows.map { window ->
                val character = characters.firstOrNull { it.info?.name == window.characterName }
                // A window is matched to a character by name. A window with no matching character,
                // or a character with no known location, gets a null system.
                val systemId = character?.let { locations[it.id] }
                // System information counts as available only when the location exists in the
                // static solar system table, which costs one query per window on every update.
                val status = resolve(
                    window = window,
                    isEnabled = settings.flow.value.isOverlayEnabled,
                    characterInfo = character,
                    systemId = systemId,
                    isSystemInformationAvailable = systemId != null && isKnownSystem(systemId),
                    overlayWindowState = targets[window.id],
                )
                WindowStatus(window, status)
            },
            problem = when (result) {
                is EveWindowsResult.Success -> null
                is EveWindowsResult.Error -> result.message
                is EveWindowsResult.Unsupported -> result.message
                // NotTrusted carries no message of its own, so its text is fixed here.
                EveWindowsResult.NotTrusted -> "Allow accessibility access to find the game's windows"
            },
        )
    }

    /**
     * True when at least one solar system row has this id.
     */
    private fun isKnownSystem(systemId: Int): Boolean = staticDatabase.transaction {
        !MapSolarSystems.selectAll().where { MapSolarSystems.id eq systemId }.empty()
    }
}
