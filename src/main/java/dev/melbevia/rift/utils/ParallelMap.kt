/*
 * Runs transform on each element in its own coroutine and waits for all of them.
 */
package dev.melbevia.rift.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Maps every element concurrently and gives the results in the elements' order.
 */
suspend fun <T, R> Iterable<T>.parallelMap(transform: suspend CoroutineScope.(T) -> R): List<R> = coroutineScope {
    // Inside coroutineScope, one failure cancels the rest and is rethrown.
    map { async { transform(it) } }.awaitAll()
}
