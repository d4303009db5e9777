/*
 * Wraps one signature type id, read from the serialized key signature_type_id.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignatureTypeId(
    @SerialName("signature_type_id")
    val signatureTypeId: Long,
)
