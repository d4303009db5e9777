package dev.melbevia.rift.data

import dev.melbevia.rift.network.esi.models.WalletJournalEntry
import dev.melbevia.rift.repositories.Account

/**
 * A journal entry of the wallet [division] of [account].
 */
data class WalletRecord(
    val account: Account,
    val division: Int,
    val entry: WalletJournalEntry,
)
