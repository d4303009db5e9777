/*
 * Columns of the intel scanner; declaration order is the default order, and settings store them by
 * name, so renaming one breaks saved layouts.
 */
package dev.melbevia.rift.settings.persistence

import kotlinx.serialization.Serializable

/**
 * The intel scanner's columns, in their default order.
 */
@Serializable
enum class IntelColumn {
    Character,
    Age,
    Faction,
    Security,
    Danger,
    Gang,
    SoloKills,
    KillDeathRatio,
    GroupSize,
    Cyno,
    Space,
    Isk,
    Tags,
    FleetCommander,
    RecentShips,
    Groups,
    Partners,
    AwoxKills,
    Bait,
    Ganker,
}
