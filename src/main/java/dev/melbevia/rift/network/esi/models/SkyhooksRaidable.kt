/*
 * Holds a list of raidable skyhooks as a kotlinx-serializable model.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

@Serializable
data class SkyhooksRaidable(
    val skyhooks: List<RaidableSkyhook>,
)
