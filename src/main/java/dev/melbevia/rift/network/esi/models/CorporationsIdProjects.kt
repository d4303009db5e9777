package dev.melbevia.rift.network.esi.models

import dev.melbevia.rift.network.esi.pagination.Cursor
import dev.melbevia.rift.network.esi.pagination.Paginated
import kotlinx.serialization.Serializable

/**
 * Cursor defaults to null when the response omits it; items exposes this page's projects.
 */
@Serializable
class CorporationsIdProjects(
    override val cursor: Cursor? = null,
    val projects: List<CorporationProject>,
) : Paginated<CorporationProject>() {

    override val items: List<CorporationProject>
        get() = projects
}
