package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

/**
 * The item types a delivery accepts.
 */
@Serializable
data class ItemType(
    val values: List<MatcherValue>,
)
