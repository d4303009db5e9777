/*
 * Carries the HTTP status and the parsed error body; with no parsed body, the message ends in
 * "null".
 */
package dev.melbevia.rift.network.esi

import kotlinx.serialization.Serializable

/**
 * A non-2xx answer from ESI, with its parsed error body when it had one.
 */
class EsiException(
    val code: Int,
    val errorResponse: EsiErrorResponse?,
) : Exception("ESI answered $code: ${errorResponse?.error}")

@Serializable
data class EsiErrorResponse(
    val error: String,
)
