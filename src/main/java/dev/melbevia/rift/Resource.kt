/*
 * Models a value that may still be loading; unwrap maps Loading to null and Success to its value.
 */
package dev.melbevia.rift

/**
 * A value that is still loading, or loaded.
 */
sealed interface Resource<out T> {
    data object Loading : Resource<Nothing>
    data class Success<out T>(val value: T) : Resource<T>
}

/**
 * The loaded value, or null while loading.
 */
fun <T> Resource<T>.unwrap(): T? = (this as? Resource.Success)?.value
