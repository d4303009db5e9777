/*
 * Defines the shape of a journal entry that the insights read, and sorts journal type strings into
 * a Category by substring tests that are tried in a fixed order.
 */
package dev.melbevia.rift.data

import dev.melbevia.rift.repositories.Account
import java.time.Instant

/**
 * One journal entry as the insights read it: whose wallet, its journal type ([key]), category,
 * amount (negative for money paid) and time.
 */
data class LoadItem(
    val account: Account.ListItem,
    val key: String,
    val category: Category,
    val amount: Double,
    val timestamp: Instant,
)

enum class EntryType {
    Income,
    Expense,
}

/**
 * What a journal entry was for, told by its journal type.
 */
enum class Category(val title: String) {
    Bounties("Bounties"),
    Missions("Missions"),
    Market("Market"),
    Industry("Industry"),
    Taxes("Taxes and fees"),
    Transfers("Transfers"),
    Other("Other");

    companion object {
        /**
         * The first matching branch wins, so order decides overlaps. For example,
         * "transaction_tax" becomes Taxes because the tax test comes before the transaction test,
         * and "ess_escrow_transfer" becomes Bounties even though it contains "transfer". An empty
         * or unmatched string falls to Other.
         */
        fun of(refType: String): Category = when {
            "bounty" in refType || refType == "ess_escrow_transfer" -> Bounties
            "agent_mission" in refType -> Missions
            "tax" in refType || "fee" in refType -> Taxes
            "market" in refType || "transaction" in refType -> Market
            "industry" in refType || "manufactur" in refType || "reprocessing" in refType -> Industry
            "donation" in refType || "transfer" in refType -> Transfers
            else -> Other
        }
    }
}
