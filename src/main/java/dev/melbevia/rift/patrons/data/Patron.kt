package dev.melbevia.rift.patrons.data

/**
 * Someone who supports the program, shown in its list of patrons.
 */
data class Patron(val name: String)
