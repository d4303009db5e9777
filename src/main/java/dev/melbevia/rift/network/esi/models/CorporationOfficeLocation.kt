/*
 * Holds the MatcherValue list serialized under the JSON key values.
 */
package dev.melbevia.rift.network.esi.models

import kotlinx.serialization.Serializable

@Serializable
data class CorporationOfficeLocation(
    val values: List<MatcherValue>,
)
