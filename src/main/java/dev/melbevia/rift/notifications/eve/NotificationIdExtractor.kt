/*
 * Gathers every entity id a notification refers to, sorted by kind, so later steps can resolve
 * them. Ids come from three places: the sender, chosen by entityType; every entry in entityIds,
 * taken as a character; and the YAML details. The details are walked recursively by IdCollector,
 * which picks a bucket from the key name or the numeric range of the id. Some keys get special
 * handling, such as lists of type and quantity, location maps and vote parameters. The parts are
 * joined with ReferencedIds.merge, which unions sets, so an id found more than once is stored
 * once.
 */
package dev.melbevia.rift.notifications.eve

import dev.melbevia.rift.flows.ids.IdRanges
import dev.melbevia.rift.network.esi.models.EntityType
import org.snakeyaml.engine.v2.api.Load
import org.snakeyaml.engine.v2.api.LoadSettings

class NotificationIdExtractor {

    /**
     * Ids grouped by kind; a structure id is stored with the character id it must be resolved
     * through.
     */
    data class ReferencedIds(
        val uncategorizedIds: Set<Long> = emptySet(),
        val structureIdsWithCharacterId: Set<Pair<Long, Int>> = emptySet(),
        val characterIds: Set<Long> = emptySet(),
        val corporationIds: Set<Long> = emptySet(),
        val allianceIds: Set<Long> = emptySet(),
        val factionIds: Set<Long> = emptySet(),
        val systemIds: Set<Long> = emptySet(),
        val moonIds: Set<Long> = emptySet(),
        val typeIds: Set<Long> = emptySet(),
        val stationIds: Set<Long> = emptySet(),
    ) {
        /**
         * Unions each field separately, so merging never drops an id and duplicates collapse.
         */
        fun merge(other: ReferencedIds): ReferencedIds = ReferencedIds(
            uncategorizedIds = uncategorizedIds + other.uncategorizedIds,
            structureIdsWithCharacterId = structureIdsWithCharacterId + other.structureIdsWithCharacterId,
            characterIds = characterIds + other.characterIds,
            corporationIds = corporationIds + other.corporationIds,
            allianceIds = allianceIds + other.allianceIds,
            factionIds = factionIds + other.factionIds,
            systemIds = systemIds + other.systemIds,
            moonIds = moonIds + other.moonIds,
            typeIds = typeIds + other.typeIds,
            stationIds = stationIds + other.stationIds,
        )
    }

    private val parser = Load(LoadSettings.builder().build())

    /**
     * Missing or unparseable details still give a result holding the sender and entityIds.
     */
    fun extractIds(notification: Notification): ReferencedIds {
        val details = notification.details?.let { parseDetails(it) }
        val senderIds = when (notification.entityType) {
            EntityType.Character -> ReferencedIds(characterIds = setOf(notification.entityId))
            EntityType.Corporation -> ReferencedIds(corporationIds = setOf(notification.entityId))
            EntityType.Alliance -> ReferencedIds(allianceIds = setOf(notification.entityId))
            EntityType.Faction -> ReferencedIds(factionIds = setOf(notification.entityId))
            EntityType.Other -> ReferencedIds(uncategorizedIds = setOf(notification.entityId))
        }
        return (
            details?.let {
                // The first entity id is the character context for structure ids; if entityIds is
                // empty, no structure pairs are made.
                collectIds(it, notification.entityIds.firstOrNull())
            } ?: ReferencedIds()
            ).merge(senderIds)
            .merge(ReferencedIds(characterIds = notification.entityIds.map { it.toLong() }.toSet()))
    }

    private fun collectIds(details: Map<String, Any?>, characterId: Int?): ReferencedIds {
        val collector = IdCollector(characterId)
        // The meaning of "parameter" depends on voteType: 1 files it as a corporation and 3 as a
        // character. Other values skip it here, though the walk below may still collect it.
        details["parameter"].asLongOrNull()?.let {
            when (details["voteType"].asLongOrNull()) {
                1L -> collector.addId("corporationID", it)
                3L -> collector.addId("characterID", it)
            }
        }
        details.forEach { (key, value) ->
            walkDetails(collector, value, key)
        }
        return collector.build()
    }

    /**
     * Numbers are truncated by toLong; strings must parse whole, so "123" gives 123 and "12.5"
     * gives null.
     */
    private fun Any?.asLongOrNull(): Long? = when (this) {
        is Number -> toLong()
        is String -> toLongOrNull()
        else -> null
    }

    /**
     * Recurses through maps and lists while carrying the nearest key, which tells how a scalar id
     * is classified.
     */
    private fun walkDetails(collector: IdCollector, value: Any?, key: String?) {
        when (value) {
            is Map<*, *> -> {
                if (key.equals("oreVolumeByType", ignoreCase = true)) {
                    // The map's keys are type ids, so {34: 1000.0} adds type 34.
                    value.keys.forEach { typeKey ->
                        typeKey.toString().toLongOrNull()?.let { collector.addId("typeID", it) }
                    }
                }
                if (key.equals("agentLocation", ignoreCase = true) || key.equals("targetLocation", ignoreCase = true)) {
                    // Only numeric subkeys 5 and 15 are used, as system and station; other subkeys
                    // and non-numeric values are skipped.
                    value.forEach { (subKey, subValue) ->
                        val id = subValue.asLongOrNull() ?: return@forEach
                        when (subKey.toString().toIntOrNull()) {
                            5 -> collector.addId("solarSystemID", id)
                            15 -> collector.addId("stationID", id)
                        }
                    }
                }
                // Children are always walked as well, so maps handled above are still scanned for
                // ID-like keys.
                value.forEach { (childKey, childValue) ->
                    walkDetails(collector, childValue, childKey.toString())
                }
            }
            is List<*> -> {
                if (key.equals("listOfTypesAndQty", ignoreCase = true)) {
                    // Each entry is a list whose second element is the type id, so [[10, 34]] adds
                    // type 34; malformed entries are skipped.
                    value.forEach { entry ->
                        val list = entry as? List<*> ?: return@forEach
                        val typeId = list.getOrNull(1).asLongOrNull() ?: return@forEach
                        collector.addId("typeID", typeId)
                    }
                } else if (key.equals("typeIDs", ignoreCase = true) || key.equals("listOfServiceModuleIDs", ignoreCase = true)) {
                    value.forEach { it.asLongOrNull()?.let { typeId -> collector.addId("typeID", typeId) } }
                } else if (key.equals("topTen", ignoreCase = true)) {
                    // Here the first element of each entry is taken as a character id.
                    value.forEach { entry ->
                        val list = entry as? List<*> ?: return@forEach
                        val characterId = list.getOrNull(0).asLongOrNull() ?: return@forEach
                        collector.addId("characterID", characterId)
                    }
                } else if (key.equals("corpList", ignoreCase = true)) {
                    value.forEach { it.asLongOrNull()?.let { corpId -> collector.addId("corporationID", corpId) } }
                }
                // Each element keeps the list's key, so a plain value in a list under an ID-like
                // key is collected as if it sat under that key.
                value.forEach { childValue -> walkDetails(collector, childValue, key) }
            }
            is Number, is String -> {
                // A scalar is collected only when its key marks it as an id; strings that do not
                // parse as numbers are dropped.
                if (key != null && isIdKey(key)) {
                    val id = value.asLongOrNull() ?: return
                    collector.addId(key, id)
                }
            }
            else -> Unit
        }
    }

    /**
     * The exclusions are checked first, so keys such as killMailID are ignored even though they
     * end in "ID".
     */
    private fun isIdKey(key: String): Boolean {
        if (key.equals("killMailID", ignoreCase = true)) return false
        if (key.equals("project_id", ignoreCase = true)) return false
        if (key.equals("goal_id", ignoreCase = true)) return false
        if (key.equals("itemRefID", ignoreCase = true)) return false
        return key.endsWith("ID", ignoreCase = true) ||
            key.equals("player_closer", ignoreCase = true) ||
            key.equals("kicker", ignoreCase = true) ||
            key.equals("startedBy", ignoreCase = true) ||
            key.equals("cancelledBy", ignoreCase = true) ||
            key.equals("firedBy", ignoreCase = true)
    }

    @Suppress("UNCHECKED_CAST")
    private fun parseDetails(details: String): Map<String, Any?>? {
        return try {
            // A top-level list or scalar, or a YAML error, gives null, so the details add nothing.
            parser.loadFromString(details) as? Map<String, Any?>
        } catch (e: RuntimeException) {
            null
        }
    }

    /**
     * Holds one notification's ids in insertion-ordered sets; a new instance is made for each
     * collectIds call.
     */
    private class IdCollector(
        private val characterId: Int?,
    ) {
        private val uncategorizedIds = linkedSetOf<Long>()
        private val structureIdsWithCharacter = linkedSetOf<Pair<Long, Int>>()
        private val characterIds = linkedSetOf<Long>()
        private val corporationIds = linkedSetOf<Long>()
        private val allianceIds = linkedSetOf<Long>()
        private val factionIds = linkedSetOf<Long>()
        private val systemIds = linkedSetOf<Long>()
        private val moonIds = linkedSetOf<Long>()
        private val typeIds = linkedSetOf<Long>()
        private val stationIds = linkedSetOf<Long>()

        /**
         * Branches are checked in order and the first match picks the set, so key-based buckets
         * come before the range checks.
         */
        fun addId(key: String, id: Long) {
            when {
                key.equals("charID", ignoreCase = true) || key.equals("characterID", ignoreCase = true) -> characterIds
                key.equals("player_closer", ignoreCase = true) || key.equals("kicker", ignoreCase = true) ||
                    key.equals("startedBy", ignoreCase = true) || key.equals("cancelledBy", ignoreCase = true) ||
                    key.equals("firedBy", ignoreCase = true) -> characterIds
                key.equals("corpID", ignoreCase = true) || key.equals("corporationID", ignoreCase = true) -> corporationIds
                key.equals("allianceID", ignoreCase = true) -> allianceIds
                key.equals("factionID", ignoreCase = true) -> factionIds
                key.equals("solarSystemID", ignoreCase = true) || key.equals("systemID", ignoreCase = true) -> systemIds
                key.equals("moonID", ignoreCase = true) -> moonIds
                key.equals("typeID", ignoreCase = true) || key.equals("itemID", ignoreCase = true) ||
                    key.equals("cloneTypeID", ignoreCase = true) -> typeIds
                // The station-range test applies to any key not matched above, so a locationID in
                // station range goes to stations before the system and structure branches.
                key.equals("stationID", ignoreCase = true) || IdRanges.isStationId(id) -> stationIds
                key.equals("locationID", ignoreCase = true) && IdRanges.systemIdRange().contains(id) -> systemIds
                // Structures can only be resolved in the context of a character
                (key.equals("locationID", ignoreCase = true) || key.equals("structureID", ignoreCase = true)) && characterId != null -> {
                    // A structure is stored as a pair and returns early, because it does not fit
                    // the Long sets the when branches return.
                    structureIdsWithCharacter.add(id to characterId)
                    return
                }
                // Ids left over, including locationID or structureID with no character context, go
                // to corporations if they are in the corporation range, otherwise to
                // uncategorized.
                IdRanges.isCorporationId(id.toInt()) -> corporationIds
                else -> uncategorizedIds
            }.add(id)
        }

        /**
         * The collector's sets are passed directly as the result's fields.
         */
        fun build(): ReferencedIds = ReferencedIds(
            uncategorizedIds = uncategorizedIds,
            structureIdsWithCharacterId = structureIdsWithCharacter,
            characterIds = characterIds,
            corporationIds = corporationIds,
            allianceIds = allianceIds,
            factionIds = factionIds,
            systemIds = systemIds,
            moonIds = moonIds,
            typeIds = typeIds,
            stationIds = stationIds,
        )
    }
}
