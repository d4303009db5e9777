package dev.melbevia.rift.network.esi.models

/**
 * The stations and structures that a project names as places to dock.
 */
data class DockableLocation(
    val stationIds: List<Int>,
)
