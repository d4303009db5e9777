package dev.melbevia.rift.utils

/**
 * The plural ending for [count] things: "" for one, "s" otherwise.
 */
fun suffix(count: Int): String = if (count == 1) "" else "s"
