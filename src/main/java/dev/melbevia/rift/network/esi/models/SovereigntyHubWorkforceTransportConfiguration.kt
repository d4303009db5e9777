/*
 * Serializable workforce transport settings in which import, export and transit are all optional.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a missing key decodes as null rather than failing
 * deserialization.
 */
@Serializable
data class SovereigntyHubWorkforceTransportConfiguration(
    val import: SovereigntyHubWorkforceTransportConfigurationImport? = null,
    val export: SovereigntyHubWorkforceTransportConfigurationExport? = null,
    val transit: Boolean? = null,
)
