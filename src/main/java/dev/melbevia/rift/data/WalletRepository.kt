package dev.melbevia.rift.data

import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.entities.EntityLookup
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class WalletRepository(
    private val walletUpdater: WalletUpdater,
    private val walletSource: WalletSource,
    lifecycleScope: CoroutineScope,
) {
    /**
     * No replay or buffer, so emit suspends until every collector takes the event, and an event
     * emitted with no collector is dropped.
     */
    private val updateEvent = MutableSharedFlow<Unit>()

    init {
        // Both tickers are children of one launch, so cancelling lifecycleScope stops both; when
        // both fire in the same minute, two events go out.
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
        characters: List<CharacterInfoHolder.Character>,
        queries: List<RecordQuery>,
        entryCounts: Map<EntryType, Int>,
        entityLookup: EntityLookup,
    ): Triple<List<WalletRecord>, List<WalletBalance>, List<WalletEntry>> = coroutineScope {
        // The update runs alongside the reads below, so returned data may predate it; load still
        // waits for it, and any failing child cancels the rest.
        launch { walletUpdater.update(characters) }
        val records = queries.map { query ->
            async { getRecords(query.characterId, query.division, query.page, entityLookup) }
        }
        val balances = async { loadBalances(characters) }
        val entries = async { loadEntries(characters, entryCounts) }
        // awaitAll keeps query order, so records come out grouped per query in the order given.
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

    private suspend fun loadBalances(characters: List<CharacterInfoHolder.Character>): List<WalletBalance> {
        return walletSource.getBalances(characters)
    }

    private suspend fun loadEntries(
        characters: List<CharacterInfoHolder.Character>,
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
}
