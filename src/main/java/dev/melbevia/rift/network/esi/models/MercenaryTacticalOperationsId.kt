package dev.melbevia.rift.network.esi.models

import dev.melbevia.rift.network.InstantSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.Instant

/**
 * One mercenary tactical operation: the den it runs from, its dungeon and state.
 */
@Serializable
data class MercenaryTacticalOperationsId(
    val id: String,
    @SerialName("mercenary_den_id") val mercenaryDenId: Long,
    @SerialName("dungeon_type_id") val dungeonTypeId: Long,
    @Serializable(with = InstantSerializer::class)
    val expires: Instant,
    val state: OperationState,
)
