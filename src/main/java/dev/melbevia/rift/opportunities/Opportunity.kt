package dev.melbevia.rift.opportunities

import dev.melbevia.rift.flows.RouteRepository

/**
 * Something the player can take part in: a freelance job, a corporation project or a mercenary
 * tactical operation. [id] is its id in the game; [key] changes whenever its content does.
 */
data class Opportunity(
    val key: String,
    val id: String,
    val details: OpportunityDetails,
    val state: String,
    val categories: List<String>,
    val route: RouteRepository.Route? = null,
    /** The characters, corporations and places it names, with their names. */
    val entities: List<JobsApi.Result> = emptyList(),
    val creator: String? = null,
    val participation: List<CharacterJobParticipation> = emptyList(),
)
