/*
 * Checks that the models the program stores as JSON come back equal after encoding and decoding:
 * settings parts, notification history holding every kind of system entity, ping types, alert jump
 * ranges and asset filter comparisons. Equality after the round trip catches fields that are not
 * written, names that differ between writing and reading, and nulls that are lost.
 */
package dev.melbevia.rift.settings

import dev.melbevia.rift.alerts.Alert
import dev.melbevia.rift.alerts.JumpRange
import dev.melbevia.rift.assets.AssetFilterComparison
import dev.melbevia.rift.assets.InclusionOperator
import dev.melbevia.rift.assets.NumberOperator
import dev.melbevia.rift.assets.TextOperator
import dev.melbevia.rift.notifications.history.StoredCharacterDetails
import dev.melbevia.rift.notifications.history.StoredKillmailVictim
import dev.melbevia.rift.notifications.history.StoredLocationMatch
import dev.melbevia.rift.notifications.history.StoredNotification
import dev.melbevia.rift.notifications.history.StoredNotificationHistoryItem
import dev.melbevia.rift.notifications.history.StoredSystemEntity
import dev.melbevia.rift.pings.FormupLocation
import dev.melbevia.rift.pings.PapType
import dev.melbevia.rift.settings.persistence.Channel
import dev.melbevia.rift.settings.persistence.CharacterPortraits
import dev.melbevia.rift.settings.persistence.DScanSection
import dev.melbevia.rift.settings.persistence.IntelColumn
import dev.melbevia.rift.settings.persistence.IntelScanner
import dev.melbevia.rift.settings.persistence.PlanetaryIndustry
import dev.melbevia.rift.settings.persistence.Pushover
import dev.melbevia.rift.settings.persistence.SortDirection
import dev.melbevia.rift.standings.Standing
import kotlinx.serialization.json.Json
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals

class SavedModelsTest {

    /**
     * encodeDefaults writes fields left at their default, so the round trip checks them too rather
     * than relying on the defaults applied during decoding. ignoreUnknownKeys lets decoding skip
     * keys that no field takes.
     */
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }

    /**
     * The reified T picks the serializer at each call site. The type given therefore decides
     * whether a sealed value is encoded through its base type.
     */
    private inline fun <reified T> assertRoundTrip(value: T) = assertEquals(value, json.decodeFromString<T>(json.encodeToString(value)))

    @Test
    fun `settings parts, notification history, pings, alerts and asset filters encode and decode back equal`() {
        assertRoundTrip(IntelScanner(enabledDScanSections = listOf(DScanSection.Structures), sortingColumn = IntelColumn.Isk, sortingDirection = SortDirection.Ascending))
        assertRoundTrip(Triple(CharacterPortraits(standingsEffectStrength = 0.5f), PlanetaryIndustry(), Pushover("token", "user")))
        // A null id must come back as null.
        assertRoundTrip(listOf(Channel(null, "Local"), Channel(2112000001, "Intel")))

        // Nulls, negative numbers and empty lists are among the values that must survive the round
        // trip.
        val details = StoredCharacterDetails(
            2112000001, "Some Pilot", 98000001, "Some Corp", "SC", listOf("Director"), null, null, null, -5f, Standing.Bad,
            null, null, 120, emptyList(), emptyList(), emptyList(), 1_272_708_000_000, null, -2.5,
        )
        // One entry of each StoredSystemEntity kind, including the object Wormhole, so that every
        // subtype's serializer is exercised.
        val entities = listOf(
            StoredSystemEntity.Character("Some Pilot", 2112000001, details),
            StoredSystemEntity.Ship(587, 2, Standing.Bad),
            StoredSystemEntity.Gate(30000144, isAnsiblex = false, distanceKm = null),
            StoredSystemEntity.Killmail("https://zkillboard.com/kill/1/", 587, "Rifter", StoredKillmailVictim(2112000002, 98000002, null)),
            StoredSystemEntity.Wormhole,
        )
        val item = StoredNotificationHistoryItem(
            1_750_000_000_000,
            StoredNotification.Intel(30000142, entities, StoredLocationMatch.Character(2112000003, "Me", 2)),
            Alert(1),
            "Hostile 2 jumps away",
        )
        // An object subtype is written as its type discriminator alone, under the name Wormhole,
        // and stored histories depend on that name.
        assertContains(json.encodeToString(item), """"type":"Wormhole"""")
        assertRoundTrip(item)

        // The explicit List of the sealed base type sends each element through the polymorphic
        // serializer with its type discriminator, as happens for a stored field of that type.
        assertRoundTrip<List<PapType>>(listOf(PapType.Strategic, PapType.Text("CTA")))
        assertRoundTrip<List<FormupLocation>>(listOf(FormupLocation.System(30000142), FormupLocation.Text("Home")))
        assertRoundTrip(JumpRange(1, 5))
        assertRoundTrip<List<AssetFilterComparison>>(
            listOf(
                AssetFilterComparison.TextValue(TextOperator.Contains, "Rifter"),
                AssetFilterComparison.GroupValue(InclusionOperator.IsNot, 6, null),
                AssetFilterComparison.TechLevelValue(InclusionOperator.Is, 2),
            ),
        )
        // Hand-written JSON pins the stored form: NumberValue's discriminator is "Number", not its
        // class name, and its fields are operator and value.
        assertEquals(
            AssetFilterComparison.NumberValue(NumberOperator.Greater, 10),
            json.decodeFromString<AssetFilterComparison>("""{"type":"Number","operator":"Greater","value":10}"""),
        )
    }
}
