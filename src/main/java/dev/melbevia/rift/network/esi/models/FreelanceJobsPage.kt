package dev.melbevia.rift.network.esi.models

import dev.melbevia.rift.network.esi.pagination.Cursor
import dev.melbevia.rift.network.esi.pagination.Paginated
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of a corporation's or the public freelance jobs.
 */
@Serializable
class FreelanceJobsPage(
    override val cursor: Cursor? = null,
    @SerialName("freelance_jobs") override val items: List<FreelanceJob>,
) : Paginated<FreelanceJob>()
