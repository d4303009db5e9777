package dev.melbevia.rift.network.esi.models

import dev.melbevia.rift.network.InstantSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.Instant

/**
 * One entry of a character's wallet journal (`/characters/{id}/wallet/journal/`).
 */
@Serializable
data class WalletJournalEntry(
    @SerialName("id")
    val id: Long,
    @SerialName("date")
    @Serializable(with = InstantSerializer::class)
    val date: Instant,
    @SerialName("ref_type")
    val refType: String,
    @SerialName("amount")
    val amount: Double? = null,
    @SerialName("balance")
    val balance: Double? = null,
    @SerialName("description")
    val description: String = "",
)
