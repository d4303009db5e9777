package dev.melbevia.rift.network.esi.models

/**
 * A corporation's id, typed so that a lookup by corporation is told from one by identity.
 */
@JvmInline
value class CorporationId(val id: Int)
