package dev.melbevia.rift.utils

/**
 * The text of the group [name] of the regex that matched; the group must have matched.
 */
fun MatchResult.namedGroup(name: String): String = groups[name]!!.value
