/*
 * Holds one corporation project contribution decoded from JSON: a required contributed count and
 * an optional last_modified time, null when absent, converted by InstantSerializer.
 */
package dev.melbevia.rift.network.esi.models

import dev.melbevia.rift.network.InstantSerializer
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CorporationsIdProjectsIdContribution(

  @SerialName("last_modified")
  @Serializable(with = InstantSerializer::class)
  val lastModified: Instant? = null,

  /**
   * contributed
   */
  @SerialName("contributed")
  val contributed: Long,
)
