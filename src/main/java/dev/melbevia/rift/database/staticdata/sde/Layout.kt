/*
 * Describes one numbered, named map layout: its region names and the systems placed in it,
 * serialized by kotlinx.serialization under a fixed serial name.
 */
package dev.melbevia.rift.database.staticdata.sde

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("dev.melbevia.rift.database.staticdata.sde.SdeConverter.buildMapLayoutTable.Layout")
data class Layout(
    val layoutId: Int,
    val name: String,
    val regions: List<String>,
    val systems: List<MapSystem>,
)
