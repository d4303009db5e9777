package dev.melbevia.rift.flows

/**
 * The player's preferences that the opportunities read.
 */
class Preferences
