/*
 * Serializable model that wraps a list of import sources, each of which names one solar system.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

@Serializable
data class SovereigntyHubWorkforceTransportConfigurationImport(
    val sources: List<SovereigntyHubWorkforceTransportConfigurationImportSource>,
)
