/*
 * Holds a serializable 3D point; decoding requires all three Double coordinates.
 */
package dev.melbevia.rift.database.staticdata.sde.model.common

import kotlinx.serialization.Serializable

@Serializable
data class Position(
    val x: Double,
    val y: Double,
    val z: Double,
)
