/*
 * Serializable record joining a workforce transport configuration with its state; neither field
 * has a default, so both must be present.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

@Serializable
data class SovereigntyHubWorkforceTransport(
    val configuration: SovereigntyHubWorkforceTransportConfiguration,
    val state: SovereigntyHubWorkforceTransportState,
)
