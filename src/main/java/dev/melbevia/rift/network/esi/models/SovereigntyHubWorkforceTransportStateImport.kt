/*
 * Lists the workforce import sources; the sources key must be present when decoding.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

@Serializable
data class SovereigntyHubWorkforceTransportStateImport(
    val sources: List<SovereigntyHubWorkforceTransportStateImportSource>,
)
