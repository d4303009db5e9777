package dev.melbevia.rift.data

import dev.melbevia.rift.network.esi.models.WalletJournalEntry
import dev.melbevia.rift.repositories.Account

/**
 * A journal entry of [account]'s wallet.
 */
data class WalletRecord(
    val account: Account,
    val entry: WalletJournalEntry,
)
