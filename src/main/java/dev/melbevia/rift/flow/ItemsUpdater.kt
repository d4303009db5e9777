/*
 * Writes each emitted list of character entries into the items field of flows.stateFlow, and copy
 * keeps every other field.
 */
package dev.melbevia.rift.flow

import dev.melbevia.rift.characters.info.CharacterInfoHolder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ItemsUpdater(private val flows: RiftFlows) : FlowCollector<List<CharacterInfoHolder.CharacterEntry>> {
    override suspend fun emit(value: List<CharacterInfoHolder.CharacterEntry>) {
        updateItems(value)
    }

    private fun updateItems(entries: List<CharacterInfoHolder.CharacterEntry>) {
        // update may rerun this lambda on contention, so it only builds a copy and has no side
        // effects.
        flows.stateFlow.update {
            it.copy(
                items = entries
            )
        }
    }
}
