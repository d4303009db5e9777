/*
 * Same shape as MercenaryDenAnarchy: an integer amount plus a DevelopmentLevel.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

@Serializable
data class MercenaryDenDevelopment(
    val amount: Int,
    val level: DevelopmentLevel,
)
