/*
 * Decoded by constant name, so ESI text must read exactly Any, PvP or PvE.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

/**
 * Which losses a ship insurance project covers.
 */
@Serializable
enum class ConflictType {
    Any,
    PvP,
    PvE,
}
