/*
 * Turns pasted character names into a stream of intel reports. load first sends every name as
 * waiting, resolves all names to ids in one ESI call, and hands names, ids, the ignore test, a
 * mutex and the shared list to ForEachNameLambda with the producer scope; the emit functions below
 * each change one name under the mutex and send the whole list. fetchState and fetchDetails gather
 * affiliation and killboard statistics, resolving names up front so columnValue can look them up,
 * and sort orders reports by the configured column.
 */
package dev.melbevia.rift.loader

import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.flows.UniverseNameResolver
import dev.melbevia.rift.flows.requests.ResourceRequest
import dev.melbevia.rift.loader.DataLoader.FetchState
import dev.melbevia.rift.loader.DataLoader.IntelReport
import dev.melbevia.rift.loader.DataLoader.ItemDetails
import dev.melbevia.rift.network.esi.EsiClient
import dev.melbevia.rift.network.requests.Originator
import dev.melbevia.rift.network.zkillboard.ZkillCharacterStats
import dev.melbevia.rift.network.zkillboard.ZkillboardClient
import dev.melbevia.rift.settings.persistence.IntelColumn
import dev.melbevia.rift.settings.persistence.SortDirection
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref
import kotlin.math.pow

/**
 * Scans character names for the intel scanner: each name's corporation, alliance, faction and
 * security status from ESI and its killboard statistics from zKillboard.
 */
class DataLoader(
    private val esi: EsiClient,
    private val zkillboard: ZkillboardClient,
    private val nameResolver: UniverseNameResolver,
    private val settingsSync: SettingsSync,
    private val characterInfoHolder: CharacterInfoHolder,
) {
    /**
     * A report's progress: waiting, not found, not looked up, or a found character.
     */
    sealed interface FetchState {
        /** Still waiting for its ESI data. */
        data object Clear : FetchState

        /** The name matched no character, or ESI had nothing for it. */
        data object Hidden : FetchState

        /** The name was never looked up. */
        data object Inactive : FetchState

        /**
         * The corporation name is empty, and the alliance and faction names null, when missing or
         * not resolved; securityStatus is null when the public info call failed.
         */
        data class Sighting(
            val characterId: Int,
            val corporationId: Int,
            val corporationName: String,
            val allianceId: Int?,
            val allianceName: String?,
            val factionId: Int?,
            val factionName: String?,
            val securityStatus: Double? = null,
        ) : FetchState {
            val isFactionMember: Boolean get() = factionId != null
        }
    }

    /**
     * A character's killboard statistics.
     */
    data class ItemDetails(val stats: ZkillCharacterStats) {
        /** Details that count something, ordered by [IntKeyComparator]. */
        interface Count {
            fun count(): Int
        }

        /** Details of a kind, ordered by [KindOrdinalComparator]. */
        interface Kinded {
            fun kind(): Enum<*>
        }

        /** Details of a type, ordered by [TypeOrdinalComparator]. */
        interface Typed {
            fun type(): Enum<*>
        }
    }

    /**
     * One scanner row: the pasted name, its lookup state, and killboard details once they arrive.
     */
    data class IntelReport(
        val name: String,
        val state: FetchState,
        val details: ItemDetails? = null,
    )

    /**
     * The reports of [names], sent again on every change: all Clear at first, then each one as
     * its data arrives.
     */
    fun load(names: List<String>): Flow<List<IntelReport>> = channelFlow {
        /**
         * A mutable holder shared with the emit functions so each sees the others' changes; every
         * name starts as Clear and that list goes out before any lookup.
         */
        val reports = Ref.ObjectRef<List<IntelReport>>()
        reports.element = names.map { IntelReport(it, FetchState.Clear) }
        send(reports.element)
        val map = resolve(names)
        /**
         * Settings are read once here, so a change mid-scan does not affect it; the window starts
         * a new scan on such changes instead.
         */
        val scanner = settingsSync.snapshot.value.intelScanner
        /**
         * Ignored names match without regard to case and count only when they resolved to an id.
         */
        val ignoredIds = names.filter { name -> scanner.ignoredCharacters.any { it.equals(name, ignoreCase = true) } }
            .mapNotNull { (map[it] as? ResourceRequest.ById)?.id() }
        val ownIds = characterInfoHolder.characters.value.map { it.id }
        /**
         * True when a sighting is to be left out: an ignored character, a held character while own
         * characters are ignored, or a faction on the ignore list.
         */
        val filter = { sighting: FetchState.Sighting ->
            sighting.characterId in ignoredIds ||
                (scanner.isIgnoringOwnCharacters && sighting.characterId in ownIds) ||
                sighting.factionId in scanner.ignoredFactionIds
        }
        /**
         * The mutex is new for every load, so it orders only the updates of this one scan.
         */
        ForEachNameLambda(names, map, filter, this@DataLoader, Mutex(), reports, this)(this)
    }

    /**
     * Each name's character, found without regard to case; with no answer from ESI no name has one.
     */
    private suspend fun resolve(names: List<String>): Map<String, ResourceRequest> {
        if (names.isEmpty()) return emptyMap()
        // Each distinct name is sent once; a failed call gives an empty map, so every name's
        // lookup in load yields null.
        val ids = esi.getUniverseIds(Originator.IntelScanner, names.distinct()).success ?: return emptyMap()
        // Keys are lowercased so "ALICE" in the paste finds the character named "Alice".
        val characters = ids.characters.associateBy { it.name.lowercase() }
        return names.associateWith { name ->
            characters[name.lowercase()]?.let { ResourceRequest.ById(it.id) } ?: ResourceRequest.Unavailable
        }
    }

    /**
     * A failed or empty affiliation answer makes the character Hidden.
     */
    suspend fun fetchState(id: Int): FetchState {
        val affiliation = esi.getCharactersAffiliation(Originator.IntelScanner, listOf(id)).success?.firstOrNull()
            ?: return FetchState.Hidden
        with(affiliation) {
            // Corporation, alliance and faction names are resolved in one batch first so the
            // getName calls below can find them.
            nameResolver.resolveIntIds(Originator.IntelScanner, listOfNotNull(corporationId, allianceId, factionId))
            return FetchState.Sighting(
                characterId = id,
                corporationId = corporationId,
                corporationName = nameResolver.getName(corporationId) ?: "",
                allianceId = allianceId,
                allianceName = allianceId?.let(nameResolver::getName),
                factionId = factionId,
                factionName = factionId?.let(nameResolver::getName),
                securityStatus = esi.getCharacterPublicInfo(Originator.IntelScanner, id).success?.securityStatus,
            )
        }
    }

    /**
     * The character's killboard statistics, with the names of the ids that its columns show.
     */
    suspend fun fetchDetails(id: Int): ItemDetails? = zkillboard.getCharacterStats(id).success?.let { stats ->
        nameResolver.resolveIntIds(Originator.IntelScanner, listOf(IntelColumn.RecentShips, IntelColumn.Groups, IntelColumn.Partners).flatMap { shownIds(stats, it) })
        ItemDetails(stats)
    }

    /**
     * The ids that [column] names from [stats]: the first recent ships, the affiliates with enough
     * shared kills and the associates, as the settings limit them.
     */
    private fun shownIds(stats: ZkillCharacterStats, column: IntelColumn): List<Int> {
        // With recentShipsCount 3 only the first three recent ships count; affiliates need at
        // least affiliatesMinimumKills shared kills, a missing count being 0, before the first
        // affiliatesCount are taken; partners are every associate with a character id.
        val scanner = settingsSync.snapshot.value.intelScanner
        return when (column) {
            IntelColumn.RecentShips -> stats.recentShips.orEmpty().take(scanner.recentShipsCount).mapNotNull { it.shipTypeId }
            IntelColumn.Groups -> stats.affiliates.orEmpty().filter { (it.sharedKills ?: 0) >= scanner.affiliatesMinimumKills }
                .take(scanner.affiliatesCount).mapNotNull { it.allianceId }
            IntelColumn.Partners -> stats.associates.orEmpty().mapNotNull { it.characterId }
            else -> emptyList()
        }
    }

    /**
     * What [report] shows in [column], which is also what it is sorted by; null when unknown.
     */
    fun columnValue(report: IntelReport, column: IntelColumn): Comparable<*>? {
        // Until details or a sighting exist, only the Character column has a value.
        val stats = report.details?.stats
        return when (column) {
            IntelColumn.Character -> report.name
            IntelColumn.Age -> stats?.info?.birthday
            IntelColumn.Faction -> (report.state as? FetchState.Sighting)?.factionName
            IntelColumn.Danger -> stats?.dangerRatio
            IntelColumn.Gang -> stats?.gangRatio
            IntelColumn.SoloKills -> stats?.soloKills
            // Kills over losses, with zero losses counted as one: 10 and 4 give 2.5, 10 and 0 give
            // 10.0; null when kills are unknown.
            IntelColumn.KillDeathRatio -> stats?.shipsDestroyed?.let { it.toDouble() / (stats.shipsLost ?: 0).coerceAtLeast(1) }
            IntelColumn.GroupSize -> stats?.avgGangSize
            IntelColumn.Cyno -> stats?.cyno?.count
            IntelColumn.FleetCommander -> stats?.fleetCommander?.score
            IntelColumn.AwoxKills -> stats?.awoxCount
            IntelColumn.Bait -> stats?.bait?.count
            IntelColumn.Ganker -> stats?.gankerCount
            IntelColumn.Security -> (report.state as? FetchState.Sighting)?.securityStatus
            // The kind of space (zKillboard's "loc:" labels) with the most kills and losses.
            IntelColumn.Space -> stats?.labels?.filterKeys { it.startsWith("loc:") }
                ?.maxByOrNull { (it.value.shipsDestroyed ?: 0) + (it.value.shipsLost ?: 0) }?.key?.removePrefix("loc:")
            // The highest value label of its kills ("isk:5b+": 5 billion ISK or more; m, b and t units).
            IntelColumn.Isk -> stats?.labels?.filter { it.key.startsWith("isk:") && (it.value.shipsDestroyed ?: 0) > 0 }?.keys
                ?.maxByOrNull { it.filter(Char::isDigit).toDouble() * 1000.0.pow("mbt".indexOf(it.trimEnd('+').last())) }?.removePrefix("isk:")
            // Activity tags with a positive count, such as "logi 4, titan 1"; null when none is
            // positive.
            IntelColumn.Tags -> stats?.activityTags?.run { listOf("blops" to blops, "logi" to logi, "capital" to capital, "super" to superCapital, "titan" to titan) }
                ?.filter { (it.second ?: 0) > 0 }?.joinToString { "${it.first} ${it.second}" }?.ifEmpty { null }
            // Names of the ids shownIds picks, from names fetchDetails resolved earlier; unknown
            // names are dropped and an empty result is null.
            IntelColumn.RecentShips, IntelColumn.Groups, IntelColumn.Partners ->
                stats?.let { shownIds(it, column).mapNotNull(nameResolver::getName).joinToString().ifEmpty { null } }
        }
    }

    /**
     * [reports] ordered by the settings' sorting column and direction; unknown values go last when
     * descending and first when ascending.
     */
    fun sort(reports: List<IntelReport>): List<IntelReport> {
        val scanner = settingsSync.snapshot.value.intelScanner
        val column = scanner.sortingColumn ?: return reports
        // Each column value is computed once per report before sorting, not on every comparison.
        val entries = reports.map { SortEntry.Item(it, columnValue(it, column)) }
        return when (scanner.sortingDirection) {
            SortDirection.Ascending -> entries.sortedWith(SortEntryComparatorAsc())
            SortDirection.Descending -> entries.sortedWith(SortEntryComparatorDesc())
        }.map { it.report }
    }
}

/**
 * Shows [state] for [name].
 */
internal suspend fun emitState(
    mutex: Mutex,
    ref: Ref.ObjectRef<List<IntelReport>>,
    channel: ProducerScope<List<IntelReport>>,
    name: String,
    state: FetchState,
) = mutex.withLock {
    // The read and replace happen under the lock so two names finishing together cannot lose each
    // other's change; sending inside the lock keeps lists going out in the order they were made.
    ref.element = ref.element.map { if (it.name == name) it.copy(state = state) else it }
    channel.send(ref.element)
}

/**
 * Leaves [name] out of the reports.
 */
internal suspend fun emitFinish(
    mutex: Mutex,
    ref: Ref.ObjectRef<List<IntelReport>>,
    channel: ProducerScope<List<IntelReport>>,
    name: String,
) = mutex.withLock {
    ref.element = ref.element.filter { it.name != name }
    channel.send(ref.element)
}

/**
 * Gives [name] its [details] and orders the reports again, as the details change their values.
 */
internal suspend fun emitDetails(
    mutex: Mutex,
    ref: Ref.ObjectRef<List<IntelReport>>,
    loader: DataLoader,
    channel: ProducerScope<List<IntelReport>>,
    name: String,
    details: ItemDetails?,
) = mutex.withLock {
    // The whole list is sorted again with the settings current at this moment.
    ref.element = loader.sort(ref.element.map { if (it.name == name) it.copy(details = details) else it })
    channel.send(ref.element)
}
