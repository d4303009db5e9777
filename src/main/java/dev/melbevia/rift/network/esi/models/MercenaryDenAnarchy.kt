/*
 * Serializable pairing of an integer amount with its AnarchyLevel value.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

@Serializable
data class MercenaryDenAnarchy(
    val amount: Int,
    val level: AnarchyLevel,
)
