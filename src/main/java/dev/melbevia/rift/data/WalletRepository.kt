/*
 * Loads the wallet characters' journal pages and balances, publishes the result, and pairs it with
 * each character's load progress for the insights view. The public load builds one record query
 * per page. It runs those queries alongside balance reads, entry reads and an updater pass, then
 * stores either success or failure in the journal flow. The combined responses flow emits again
 * whenever the journal or the progress map changes. Two timers push update events onto a shared
 * flow that is also exposed to other callers.
 */
package dev.melbevia.rift.data

import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.network.NetworkResult
import dev.melbevia.rift.network.esi.EsiClient
import dev.melbevia.rift.network.esi.models.UniverseCategory
import dev.melbevia.rift.network.esi.models.UniverseName
import dev.melbevia.rift.repositories.Account
import dev.melbevia.rift.repositories.EntityLookup
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import responses.HeaderResponse
import responses.InsightsResponse
import responses.ItemsResponse

class WalletRepository(
    private val walletUpdater: WalletUpdater,
    private val walletSource: WalletSource,
    lifecycleScope: CoroutineScope,
    internal val characterInfoHolder: CharacterInfoHolder,
    internal val esiClient: EsiClient,
) {
    /**
     * This flow has no replay and no buffer. An emit with no collector is dropped, and an emit
     * with collectors suspends until each one has taken it, so a slow collector delays the timers.
     */
    private val updateEvent = MutableSharedFlow<Unit>()

    init {
        lifecycleScope.launch {
            // Checked every minute, only triggers an update when one is needed
            launch {
                while (true) {
                    delay(1.minutes)
                    if (isUpdateNeeded()) {
                        updateEvent.emit(Unit)
                    }
                }
            }
            // Unconditional update every 15 minutes
            launch {
                while (true) {
                    delay(15.minutes)
                    updateEvent.emit(Unit)
                }
            }
        }
    }

    private fun isUpdateNeeded(): Boolean = walletSource.isUpdateNeeded()

    private suspend fun load(
        characters: List<CharacterInfoHolder.CharacterEntry>,
        queries: List<RecordQuery>,
        entryCounts: Map<EntryType, Int>,
        entityLookup: EntityLookup,
    ): Triple<List<WalletRecord>, List<WalletBalance>, List<WalletEntry>> = coroutineScope {
        // The update runs beside the reads, but coroutineScope still waits for it. The result is
        // only returned once the update finishes, and a failure there cancels the reads and is
        // rethrown.
        launch { walletUpdater.update(characters) }
        val records = queries.map { query ->
            async { getRecords(query.characterId, query.division, query.page, entityLookup) }
        }
        val balances = async { loadBalances(characters) }
        val entries = async { loadEntries(characters, entryCounts) }
        // awaitAll keeps query order, so records come out grouped by character and then by page,
        // in the order the queries were built.
        Triple(records.awaitAll().flatten(), balances.await(), entries.await())
    }

    private fun getRecords(
        characterId: Int,
        division: Int,
        page: Int,
        entityLookup: EntityLookup,
    ): List<WalletRecord> {
        return walletSource.getRecords(characterId, division, page, entityLookup)
    }

    private suspend fun loadBalances(characters: List<CharacterInfoHolder.CharacterEntry>): List<WalletBalance> {
        return walletSource.getBalances(characters)
    }

    private suspend fun loadEntries(
        characters: List<CharacterInfoHolder.CharacterEntry>,
        entryCounts: Map<EntryType, Int>,
    ): List<WalletEntry> = coroutineScope {
        val characterEntries = characters.map { character ->
            async { walletSource.getEntry(character) }
        }
        val typeEntries = entryCounts.map { (type, count) ->
            async { walletSource.getEntries(count, type) }
        }
        // Per-character entries first, then the entries loaded per type
        val entries = characterEntries.awaitAll().filterNotNull()
        // A null per-character entry or a null type list is dropped rather than failing the load.
        entries + typeEntries.awaitAll().filterNotNull().flatten()
    }

    data class RecordQuery(
        val characterId: Int,
        val division: Int,
        val page: Int,
    )

    data class EntryType(val id: Int)

    data class WalletBalance(
        val characterId: Int,
        val balance: Double,
    )

    data class WalletEntry(
        val typeId: TypeId?,
        val typeName: String,
        val isLong: Boolean?,
        val quantity: Int?,
        val price: Float?,
        val location: String?,
        val timestampRaw: String,
        val client: String?,
    )

    /** The update events of the timers, which also carry the refreshes requested elsewhere. */
    internal val refreshEvents: MutableSharedFlow<Unit> get() = updateEvent

    /** Tells whether a character's journal is missing. */
    internal val changeCheckProvider: WalletSource get() = walletSource

    /** Each character's journal load progress. */
    data class WalletState(
        val pagesLoaded: Int = 0,
        val fractionLoaded: Float = 0f,
        val pageIndex: Int = 0,
    )

    private val states = MutableStateFlow<Map<Int, WalletState>>(emptyMap())
    val walletStates: StateFlow<Map<Int, WalletState>> = states.asStateFlow()

    internal fun updateState(characterId: Int, transform: (WalletState) -> WalletState) {
        /**
         * A character seen for the first time starts from the default state. update retries on a
         * concurrent change, so transform may run more than once and should have no side effects.
         */
        states.update { it + (characterId to transform(it[characterId] ?: WalletState())) }
    }

    /**
     * Starts as an empty success so that responses can emit before the first load finishes.
     */
    private val journal = MutableStateFlow<NetworkResult<ItemsResponse>>(NetworkResult.Success(ItemsResponse(emptyList(), emptyList())))

    /** The load progress with the journal last loaded, on every change of either. */
    val responses: Flow<InsightsResponse> = combine(states, journal) { states, journal -> InsightsResponse(HeaderResponse(states), journal) }

    internal suspend fun refreshJournal() {
        // The result is dropped here; callers see it through responses, because load stores it in
        // journal.
        load()
    }

    /**
     * Loads the journals of the characters whose wallet the program may read, then reads them page
     * by page and gives them to the insights; fails with the first character's failed load.
     */
    suspend fun load(): NetworkResult<ItemsResponse> {
        val characters = walletCharacters(characterInfoHolder.characters.value)
        walletUpdater.update(characters)
        // Each character maps to an account named from its info, or from its id as text when info
        // is null; for example, id 42 with no info becomes "42".
        val accounts = characters.associate { it.id.toLong() to Account.ListItem(UniverseName(UniverseCategory.Character, it.id.toLong(), it.info?.name ?: "${it.id}")) }
        // Builds one query per page in division 1. Page counts of 2 and 3 give five queries, and a
        // count of 0 gives none for that character.
        val queries = characters.flatMap { character ->
            (1..walletSource.getPageCount(character.id)).map { RecordQuery(character.id, 1, it) }
        }
        // No entry types are requested, and this method does not use the loaded entries.
        val (records, balances) = load(characters, queries, emptyMap(), EntityLookup(accounts))
        val failure = walletSource.getFailure(characters)
        // A failure replaces the loaded records entirely. Either result is stored in journal,
        // which makes responses emit.
        return (if (failure != null) NetworkResult.Failure(failure) else NetworkResult.Success(ItemsResponse(records, balances))).also { journal.value = it }
    }
}
