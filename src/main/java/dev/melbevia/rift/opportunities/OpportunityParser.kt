/*
 * Derives categories and the creator for jobs and projects from their configuration and the
 * characters they name.
 */
package dev.melbevia.rift.opportunities

import dev.melbevia.rift.flows.Preferences
import dev.melbevia.rift.network.esi.models.CareerPath
import dev.melbevia.rift.network.esi.models.CorporationProjectConfiguration

object OpportunityParser {
    /**
     * The kind, the career path unless unspecified, and the contribution method.
     */
    fun getCategories(filter: OpportunityCategoryFilter, career: CareerPath, configuration: CorporationProjectConfiguration): List<String> {
        // The order is the kind, then the career, then each configured contribution method in
        // fixed order, with absent ones dropped. For example, a freelance job with an unspecified
        // career and only a scan signature configuration gives Freelance Job, Scan Signature.
        return listOfNotNull(
            filter.title,
            career.takeIf { it != CareerPath.Unspecified }?.name,
            configuration.damageShip?.let { "Damage Ship" },
            configuration.remoteBoostShield?.let { "Remote Boost Shield" },
            configuration.scanSignature?.let { "Scan Signature" },
            configuration.shipInsurance?.let { "Ship Insurance" },
        )
    }

    /**
     * The creator among the characters the job names, when it names them.
     */
    fun getCreator(preferences: Preferences, jobCharacters: List<JobsApi.Result>, creatorId: Int): JobsApi.Result? {
        // Matches by id only. A creator that is not in the list gives null, and the first match
        // wins when ids repeat.
        return jobCharacters.firstOrNull { it.id == creatorId.toLong() }
    }
}
