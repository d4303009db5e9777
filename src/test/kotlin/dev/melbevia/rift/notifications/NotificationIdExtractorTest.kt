/*
 * Checks that NotificationIdExtractor sorts the ids found in a notification's key-and-value
 * details into sets by kind. It also adds the notification's own sender under its entity type and
 * the notification's entity ids as characters. The helper builds a Notification with a fixed type
 * and time and passes entityIds as both id lists. Every assertion compares whole ReferencedIds
 * values, so an id in the wrong set, or an extra one, fails the test.
 */
package dev.melbevia.rift.notifications

import dev.melbevia.rift.network.esi.models.EntityType
import dev.melbevia.rift.notifications.eve.Notification
import dev.melbevia.rift.notifications.eve.NotificationIdExtractor
import dev.melbevia.rift.notifications.eve.NotificationIdExtractor.ReferencedIds
import java.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals

class NotificationIdExtractorTest {
    private val extractor = NotificationIdExtractor()

    private fun notification(details: String, entityType: EntityType, entityId: Long, entityIds: List<Int>) =
        Notification("Test", details, entityType, entityId, entityIds, entityIds, Instant.EPOCH)

    @Test
    fun `ids are found by key and shape and merged with the notification's own entity`() {
        val details = """
            voteType: 3
            parameter: 90000020
            agentLocation: {3: 10000002, 5: 30000142, 15: 60003760}
            listOfTypesAndQty:
            - [5, 34]
            - [2, 35]
            typeIDs: [587]
            topTen:
            - [90000030, 12]
            oreVolumeByType: {1230: 100.5}
            corpList: [98000040]
            structureID: 1035000000001
            locationID: 30002187
            killMailID: 123456
            itemRefID: 7
            charID: 90000050
            ownerID: 98000060
            aggressorID: 3019999
        """.trimIndent()
        // As expected here, voteType 3 makes parameter a character. In agentLocation, key 5 is a
        // system and key 15 a station, while the value under key 3 is in no set. The second number
        // of each listOfTypesAndQty pair and every oreVolumeByType key are types, and the first
        // number of each topTen pair is a character. structureID is paired with the recipient
        // 90000001, and aggressorID lands in uncategorizedIds. killMailID and itemRefID give no
        // ids at all.
        assertEquals(
            ReferencedIds(
                uncategorizedIds = setOf(3019999),
                structureIdsWithCharacterId = setOf(1035000000001 to 90000001),
                characterIds = setOf(90000020, 90000030, 90000050, 90000001),
                corporationIds = setOf(98000040, 98000060, 1000125),
                systemIds = setOf(30000142, 30002187),
                typeIds = setOf(34, 35, 587, 1230),
                stationIds = setOf(60003760),
            ),
            extractor.extractIds(notification(details, EntityType.Corporation, 1000125, listOf(90000001))),
        )
    }

    @Test
    fun `a corporation vote, a structure without a recipient, and broken details`() {
        val vote = "voteType: 1\nparameter: 98000070\nstructureID: 1035000000002\n"
        // With voteType 1 the parameter counts as a corporation. With no recipient the structure
        // id has nothing to pair with, so it becomes uncategorized, and the sender is added as a
        // faction.
        assertEquals(
            ReferencedIds(uncategorizedIds = setOf(1035000000002), corporationIds = setOf(98000070), factionIds = setOf(500001)),
            extractor.extractIds(notification(vote, EntityType.Faction, 500001, emptyList())),
        )
        // Another vote type says nothing about its parameter.
        assertEquals(
            ReferencedIds(factionIds = setOf(500001)),
            extractor.extractIds(notification("voteType: 2\nparameter: 98000070\n", EntityType.Faction, 500001, emptyList())),
        )
        // Details that cannot be parsed still give the sender, here as an alliance, and the
        // recipients as characters.
        assertEquals(
            ReferencedIds(allianceIds = setOf(99000001), characterIds = setOf(90000001)),
            extractor.extractIds(notification("{broken: [", EntityType.Alliance, 99000001, listOf(90000001))),
        )
    }
}
