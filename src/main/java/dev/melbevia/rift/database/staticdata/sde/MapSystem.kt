/*
 * Places one system, identified by its integer id, at integer x and y coordinates within a layout.
 */
package dev.melbevia.rift.database.staticdata.sde

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("dev.melbevia.rift.database.staticdata.sde.SdeConverter.buildMapLayoutTable.MapSystem")
data class MapSystem(
    val id: Int,
    val x: Int,
    val y: Int,
)
