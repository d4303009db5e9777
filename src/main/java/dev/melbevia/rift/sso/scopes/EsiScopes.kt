/*
 * Holds the ESI scope string for mercenary tactical operations as a constant.
 */
package dev.melbevia.rift.sso.scopes

/**
 * ESI scopes by the data they give access to.
 */
object EsiScopes {
    const val mercenaryTacticalOperations = "esi-characters.read_mercenary_tactical_operations.v1"
}
