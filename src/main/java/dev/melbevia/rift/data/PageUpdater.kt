package dev.melbevia.rift.data

/**
 * Updates the state with the latest page index.
 */
internal class PageUpdater(
    private val repository: WalletRepository,
    private val characterId: Int,
) {
    suspend operator fun invoke(page: Int) {
        // Only pageIndex changes, and copy keeps every other state field.
        repository.updateState(characterId) { it.copy(pageIndex = page) }
    }
}
