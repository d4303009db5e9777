/*
 * Limits the repository's characters to those that granted the assets scope, replacing the list on
 * each emission.
 */
package dev.melbevia.rift.assets

import dev.melbevia.rift.characters.info.CharacterInfoHolder.CharacterEntry
import dev.melbevia.rift.sso.scopes.SsoScopes
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ScopedCharactersCollector(
    private val repository: AssetsRepository,
) : FlowCollector<List<CharacterEntry>> {

    override suspend fun emit(value: List<CharacterEntry>) {
        filterByScope(value)
    }

    private suspend fun filterByScope(list: List<CharacterEntry>) {
        // update may rerun this lambda if the state changed concurrently, so it must stay free of
        // side effects.
        repository.stateFlow.update {
            // Only characters that were granted the assets scope
            val filteredCharacters = list.filter {
                // An empty input list, or one where no character has the scope, leaves no
                // characters.
                SsoScopes.assetsScope() in it.scopes
            }
            // Only the characters change. Filters, selections and fetched assets stay as they
            // were.
            it.copy(characters = filteredCharacters)
        }
    }
}
