package dev.melbevia.rift.data

import dev.melbevia.rift.settings.persistence.SettingsModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Copies [ItemData.oldestDate] and [ItemData.showHidden] from the settings into the state
 * whenever the settings change.
 */
internal class SettingsStateUpdater(private val insights: InsightsData) : FlowCollector<SettingsModel> {
    override suspend fun emit(value: SettingsModel) = onSettings(value)

    /**
     * Reads the current values from [InsightsData.settings]; the emitted model itself is not used.
     */
    suspend fun onSettings(model: SettingsModel) {
        // Both values go in through one update, so readers never see a new oldestDate paired with
        // the previous showHidden.
        insights.state.update { it.copy(
            oldestDate = insights.settings.oldestDate,
            showHidden = insights.settings.showHidden,
        ) }
    }
}
