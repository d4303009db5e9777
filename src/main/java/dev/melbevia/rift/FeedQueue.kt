package dev.melbevia.rift

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Work queued for the feed; [flush] runs what waits, in the order queued.
 */
class FeedQueue {

    private val pending = ConcurrentLinkedQueue<suspend () -> Unit>()

    suspend fun flush() {
        while (true) {
            val next = pending.poll() ?: return
            next()
        }
    }
}
