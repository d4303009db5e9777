/*
 * Turns each emitted character list into a reload. The list itself is ignored, because reload
 * reads the characters from the repository's state.
 */
package dev.melbevia.rift.assets

import dev.melbevia.rift.characters.info.CharacterInfoHolder.CharacterEntry
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reloads the assets once the characters settled.
 */
internal class DelayedFlowCollector(private val viewModel: AssetsViewModel) : FlowCollector<List<CharacterEntry>> {
    override suspend fun emit(value: List<CharacterEntry>) {
        viewModel.reload()
    }
}
