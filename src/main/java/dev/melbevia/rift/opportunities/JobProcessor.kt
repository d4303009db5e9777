/*
 * Turns a freelance job, and what has already been looked up about it, into an Opportunity titled
 * by the job detail's name. Project configurations arrive as raw JSON and are decoded by
 * parseConfiguration before the caller passes them on.
 */
package dev.melbevia.rift.opportunities

import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.network.esi.models.CorporationProjectConfiguration
import dev.melbevia.rift.network.esi.models.FreelanceJob
import dev.melbevia.rift.network.esi.models.FreelanceJobDetail
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Makes freelance jobs into opportunities.
 */
class JobProcessor {
    /**
     * Unknown keys are skipped, so fields that CorporationProjectConfiguration does not model
     * don't fail decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * A configuration of a contribution method this program does not read gives one with no
     * method set.
     */
    fun parseConfiguration(configuration: JsonElement): CorporationProjectConfiguration {
        return try {
            json.decodeFromJsonElement<CorporationProjectConfiguration>(configuration)
        } catch (e: IllegalArgumentException) {
            // kotlinx serialization reports decoding failures as SerializationException, which is
            // an IllegalArgumentException. So any configuration that cannot be decoded ends here
            // instead of throwing.
            CorporationProjectConfiguration()
        }
    }

    fun process(
        key: String,
        job: FreelanceJob,
        detail: FreelanceJobDetail,
        configuration: CorporationProjectConfiguration,
        jobCharacters: List<JobsApi.Result>,
        creator: JobsApi.Result?,
        categories: List<String>,
        participation: List<CharacterJobParticipation>,
        jobCreator: String?,
        characters: List<CharacterInfoHolder.CharacterEntry>,
    ): Opportunity {
        // The creator is the looked-up creator's name when it has one, else jobCreator; if both
        // are null it stays null.
        return Opportunity(
            key = key,
            id = job.id,
            details = OpportunityDetails.Titled(detail.name),
            state = job.state.name,
            categories = categories,
            entities = jobCharacters,
            creator = creator?.name ?: jobCreator,
            participation = participation,
        )
    }
}
