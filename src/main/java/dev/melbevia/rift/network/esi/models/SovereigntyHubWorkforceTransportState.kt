/*
 * Models optional workforce import, export and transit state.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so absent keys decode without error.
 */
@Serializable
data class SovereigntyHubWorkforceTransportState(
    @SerialName("import")
    val `import`: SovereigntyHubWorkforceTransportStateImport? = null,
    @SerialName("export")
    val export: SovereigntyHubWorkforceTransportStateExport? = null,
    val transit: Boolean? = null,
)
