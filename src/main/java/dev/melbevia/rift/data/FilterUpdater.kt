package dev.melbevia.rift.data

/**
 * Writes the index and scale reported by the paginator into the state.
 */
internal class FilterUpdater(
    private val repository: WalletRepository,
    private val characterId: Int,
) {
    suspend operator fun invoke(index: Int, scale: Float) {
        // Only filterIndex and filterScale are overwritten, and copy keeps every other state
        // field.
        repository.updateState(characterId) { it.copy(filterIndex = index, filterScale = scale) }
    }
}
