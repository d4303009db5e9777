/*
 * success gives the data of a Success and null for a Failure, so callers can write
 * `.success.orEmpty()` to treat a failure as empty.
 */
package dev.melbevia.rift.network

/**
 * The outcome of a network call: the decoded data, or the exception that ended it.
 */
sealed interface NetworkResult<out T> {
    data class Success<out T>(val data: T) : NetworkResult<T>
    data class Failure(val exception: Exception) : NetworkResult<Nothing>

    val success: T? get() = (this as? Success)?.data
}
