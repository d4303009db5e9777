/*
 * Raises FreelanceJobsSource's load-request flag whenever the characters change.
 * LoadRequestCollector later clears the flag and does the loading.
 */
package dev.melbevia.rift.opportunities

import dev.melbevia.rift.characters.info.CharacterInfoHolder.CharacterEntry

internal class OnCharactersChanged(private val source: FreelanceJobsSource) {

    internal suspend fun runSuspending(list: List<CharacterEntry>) {
        // The character list is ignored; any change only raises the loading flag.
        source.loadRequested.value = true
    }
}
