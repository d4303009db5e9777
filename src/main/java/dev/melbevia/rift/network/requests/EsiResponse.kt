package dev.melbevia.rift.network.requests

/**
 * An ESI answer with the page count of its `X-Pages` header (1 when the header is missing).
 */
data class EsiResponse<T>(
    val data: T,
    val pages: Int,
)
