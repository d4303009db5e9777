/*
 * Caches each character's last journal load in memory, keyed by character id. WalletUpdater stores
 * results through put, and the read methods answer from the current map. They report whether a
 * load is needed, how fresh it is, the page count, pages of records, balances and the newest
 * entry. A failed or missing load reads as an empty journal, so the readers return empty data
 * instead of throwing.
 */
package dev.melbevia.rift.data

import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.network.NetworkResult
import dev.melbevia.rift.network.esi.models.WalletJournalEntry
import dev.melbevia.rift.network.esi.models.UniverseCategory
import dev.melbevia.rift.network.esi.models.UniverseName
import dev.melbevia.rift.repositories.Account
import dev.melbevia.rift.repositories.EntityLookup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import java.time.Duration
import java.time.Instant

/** The ESI scope that lets the program read a character's wallet. */
internal const val WALLET_SCOPE = "esi-wallet.read_character_wallet.v1"

/** Entries per page of the journal, as ESI pages it. */
internal const val JOURNAL_PAGE_SIZE = 2500

/** The characters whose wallet the program may read. */
internal fun walletCharacters(characters: List<CharacterInfoHolder.CharacterEntry>) = characters.filter { WALLET_SCOPE in it.scopes }

/**
 * Holds the last wallet journal loaded for each character, or the failure that ended its load.
 */
class WalletSource(private val characterInfoHolder: CharacterInfoHolder) {
    /**
     * Pairs a load outcome with the time put stored it. loadedAt drives isCurrent, and result
     * drives isUpdateNeeded and getFailure.
     */
    private class Journal(val result: NetworkResult<List<WalletJournalEntry>>, val loadedAt: Instant)

    /**
     * The whole map is replaced on each put, so the combine in changeCheckFlow sees every change.
     */
    private val journals = MutableStateFlow<Map<Int, Journal>>(emptyMap())

    /** True while a character whose wallet can be read has no journal loaded. */
    fun isUpdateNeeded(): Boolean = isUpdateNeeded(characterInfoHolder.characters.value, journals.value)

    /** [isUpdateNeeded] on every change of the characters or the journals. */
    fun changeCheckFlow(): Flow<Boolean> = combine(characterInfoHolder.characters, journals, ::isUpdateNeeded)

    private fun isUpdateNeeded(characters: List<CharacterInfoHolder.CharacterEntry>, journals: Map<Int, Journal>): Boolean {
        /**
         * A character counts as missing when it has no entry or a non-Success result, so a Failure
         * keeps this true until a later load succeeds.
         */
        return walletCharacters(characters).any { journals[it.id]?.result !is NetworkResult.Success }
    }

    /** A journal loaded in the last 10 seconds is current: loading it again would give the same. */
    fun isCurrent(characterId: Int): Boolean {
        // No stored journal means never loaded, which is not current.
        val loadedAt = journals.value[characterId]?.loadedAt ?: return false
        // The comparison is strict: a journal stored 9 seconds ago is current, and one stored
        // exactly 10 seconds ago is not.
        return Duration.between(loadedAt, Instant.now()) < Duration.ofSeconds(10)
    }

    fun put(characterId: Int, result: NetworkResult<List<WalletJournalEntry>>) {
        // Overwrites any earlier result for the id and stamps it with the time of storing, not the
        // time the request began.
        journals.update { it + (characterId to Journal(result, Instant.now())) }
    }

    /**
     * Ceiling division by the page size: 2501 entries give (2501 + 2499) / 2500 = 2 pages, 2500
     * give 1, and 0 give 0.
     */
    fun getPageCount(characterId: Int): Int = (journal(characterId).size + JOURNAL_PAGE_SIZE - 1) / JOURNAL_PAGE_SIZE

    /** The failure of the first of [characters] whose journal failed to load. */
    fun getFailure(characters: List<CharacterInfoHolder.CharacterEntry>): Exception? {
        // Walks characters in the given order and skips those with no result or a Success; null
        // comes back when none failed.
        return characters.firstNotNullOfOrNull { (journals.value[it.id]?.result as? NetworkResult.Failure)?.exception }
    }

    fun getRecords(characterId: Int, division: Int, page: Int, entityLookup: EntityLookup): List<WalletRecord> {
        // When the lookup finds no entity, a character ListItem is built whose name is the id
        // written as text.
        val account = entityLookup.find(characterId.toLong()) ?: Account.ListItem(UniverseName(UniverseCategory.Character, characterId.toLong(), "$characterId"))
        // Pages are one-based: page 1 is entries 0 to 2499, and page 0 or a page past the last
        // yields an empty list.
        return journal(characterId).chunked(JOURNAL_PAGE_SIZE).getOrElse(page - 1) { emptyList() }
            .map { WalletRecord(account, it) }
    }

    /** Each character's balance after its newest journal entry. */
    suspend fun getBalances(characters: List<CharacterInfoHolder.CharacterEntry>): List<WalletRepository.WalletBalance> {
        // Characters with an empty journal, or whose newest entry has no balance, are dropped, so
        // the result can be shorter than characters.
        return characters.mapNotNull { character ->
            journal(character.id).maxByOrNull { it.date }?.balance?.let { WalletRepository.WalletBalance(character.id, it) }
        }
    }

    /** The newest journal entry of [character]. */
    suspend fun getEntry(character: CharacterInfoHolder.CharacterEntry): WalletRepository.WalletEntry? {
        // Newest by date; if several entries share the newest date, the first one in journal order
        // is used.
        val entry = journal(character.id).maxByOrNull { it.date } ?: return null
        // Only fields that a journal entry carries are filled; the item-type fields stay null, and
        // price is the amount narrowed to Float.
        return WalletRepository.WalletEntry(
            typeId = null,
            typeName = entry.refType,
            isLong = null,
            quantity = null,
            price = entry.amount?.toFloat(),
            location = null,
            timestampRaw = entry.date.toString(),
            client = entry.description,
        )
    }

    /** Entries by item type: the journal names no item types, so there are none. */
    suspend fun getEntries(count: Int, type: WalletRepository.EntryType): List<WalletRepository.WalletEntry>? = null

    /**
     * Absent characters and failed loads both read as an empty list.
     */
    private fun journal(characterId: Int): List<WalletJournalEntry> = journals.value[characterId]?.result?.success.orEmpty()
}
