/*
 * Decodes a project's progress as its current amount against the desired target.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

@Serializable
data class CorporationProjectProgress(
    val current: Long,
    val desired: Long,
)
