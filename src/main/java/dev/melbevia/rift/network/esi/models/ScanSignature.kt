/*
 * Serializable pair of optional location and signature-type lists, each null when absent.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

@Serializable
data class ScanSignature(
    val locations: List<Location>? = null,
    val signatures: List<SignatureTypeId>? = null,
)
