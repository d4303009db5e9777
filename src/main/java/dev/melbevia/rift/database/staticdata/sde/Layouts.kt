/*
 * Wraps a list of Layout entries as one serializable top-level object with its own fixed serial
 * name.
 */
package dev.melbevia.rift.database.staticdata.sde

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("dev.melbevia.rift.database.staticdata.sde.SdeConverter.buildMapLayoutTable.Layouts")
data class Layouts(
    val layouts: List<Layout>,
)
