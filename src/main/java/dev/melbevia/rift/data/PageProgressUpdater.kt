/*
 * Binds one character id at construction and turns each paginator report into a single repository
 * state write for that character.
 */
package dev.melbevia.rift.data

/**
 * Writes the index and scale reported by the paginator into the state.
 */
internal class PageProgressUpdater(
    private val repository: WalletRepository,
    private val characterId: Int,
) {
    suspend operator fun invoke(index: Int, scale: Float) {
        // Only pagesLoaded and fractionLoaded are overwritten, and copy keeps every other state
        // field.
        repository.updateState(characterId) { it.copy(pagesLoaded = index, fractionLoaded = scale) }
    }
}
