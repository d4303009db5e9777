/*
 * Decodes one page of corporation project contributors: the contributors JSON array fills items
 * for Paginated, alongside an optional cursor that is null when absent.
 */
package dev.melbevia.rift.network.esi.models

import dev.melbevia.rift.network.esi.pagination.Cursor
import dev.melbevia.rift.network.esi.pagination.Paginated
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CorporationsIdProjectsIdContributors(
  override val cursor: Cursor? = null,
  /**
   * contributors
   */
  @SerialName("contributors")
    override val items: List<Contributor>,
) : Paginated<Contributor>()
