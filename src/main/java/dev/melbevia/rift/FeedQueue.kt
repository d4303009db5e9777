/*
 * Its flush is one of the start-up steps, and it returns at once.
 */
package dev.melbevia.rift

/**
 * Work queued for the feed. Nothing in the program queues any yet, so [flush] has nothing to run.
 */
class FeedQueue {

    suspend fun flush() {}
}
