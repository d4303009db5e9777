/*
 * Loads each character's notifications from ESI in parallel, merges copies that several characters
 * received, sorts them newest first and resolves the ids they mention into names. start() runs
 * refresh() again whenever the list of character ids changes. refresh() replaces the whole State
 * in one step, so readers of state never see notifications without their entity lookup.
 */
package dev.melbevia.rift.notifications.eve

import dev.melbevia.rift.characters.info.CharacterInfoHolder
import dev.melbevia.rift.flows.UniverseNameResolver
import dev.melbevia.rift.network.NetworkResult
import dev.melbevia.rift.network.esi.EsiClient
import dev.melbevia.rift.network.esi.models.CharactersIdNotification
import dev.melbevia.rift.network.esi.models.UniverseName
import dev.melbevia.rift.network.requests.Originator
import dev.melbevia.rift.repositories.Account
import dev.melbevia.rift.repositories.EntityLookup
import io.github.oshai.kotlinlogging.KotlinLogging
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

private val logger = KotlinLogging.logger {}

/**
 * The notifications of the player's characters from ESI, newest first, with the entities they
 * refer to resolved by name.
 */
class EveNotificationsRepository(
    private val esi: EsiClient,
    private val characterInfoHolder: CharacterInfoHolder,
    private val idExtractor: NotificationIdExtractor,
    private val universeNameResolver: UniverseNameResolver,
) {
    /**
     * A snapshot of the screen's data; the defaults give an empty list and an empty lookup before
     * the first load.
     */
    data class State(
        val notifications: List<Notification> = emptyList(),
        val entities: EntityLookup = EntityLookup(emptyMap()),
    )

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Loads the notifications now and again whenever the list of characters changes.
     */
    suspend fun start() {
        /**
         * collectLatest cancels an unfinished refresh when the character list changes, and
         * distinctUntilChanged skips emissions that carry the same ids in the same order.
         */
        characterInfoHolder.characters
            .map { characters -> characters.map { it.id } }
            .distinctUntilChanged()
            .collectLatest { refresh(it) }
    }

    suspend fun refresh(characterIds: List<Int>) {
        val loaded = coroutineScope {
            // All characters load concurrently in one scope. awaitAll keeps the input order, so
            // each result stays paired with its character id.
            characterIds.map { id -> async { id to esi.getCharacterNotifications(Originator.Notifications, id) } }.awaitAll()
        }
        // A character whose load fails is logged and skipped, so its error does not drop the
        // others. For example, one notification received by characters 1 and 2 is grouped into one
        // entry with recipientIds [1, 2].
        val notifications = loaded.flatMap { (characterId, result) ->
            when (result) {
                is NetworkResult.Success -> result.data.map { it.toNotification(characterId) }
                is NetworkResult.Failure -> {
                    logger.warn { "Notifications of character $characterId not loaded: ${result.exception.message}" }
                    emptyList()
                }
            }
        }
            // A notification that several characters received is shown once, naming them all.
            .groupBy { it.copy(entityIds = emptyList(), recipientIds = emptyList()) }
            .map { (notification, copies) ->
                notification.copy(entityIds = copies.flatMap { it.entityIds }, recipientIds = copies.flatMap { it.recipientIds })
            }
            .sortedByDescending { it.timestamp }

        // Structures resolve only through a character's authenticated ESI access, which the
        // program has not, so their ids stay unnamed.
        val ids = notifications.fold(NotificationIdExtractor.ReferencedIds()) { ids, notification -> ids.merge(idExtractor.extractIds(notification)) }
        // Ids of every category are put into one list, so a single resolver call covers them all.
        val allIds = ids.uncategorizedIds + ids.characterIds + ids.corporationIds + ids.allianceIds + ids.factionIds +
            ids.systemIds + ids.moonIds + ids.typeIds + ids.stationIds
        // Resolution runs first, and the getCategory and getName calls below read what it found.
        universeNameResolver.resolveIdSet(Originator.Notifications, allIds)
        // Ids without a known category or name are left out of the lookup.
        val entities = allIds.mapNotNull { id ->
            val category = universeNameResolver.getCategory(id) ?: return@mapNotNull null
            val name = universeNameResolver.getName(id.toInt()) ?: return@mapNotNull null
            id to Account.ListItem(UniverseName(category, id, name))
        }.toMap()
        // One assignment publishes the notifications and their entities together.
        mutableState.value = State(notifications, EntityLookup(entities))
    }

    /**
     * Each ESI notification starts with its receiving character as the only entry in entityIds and
     * recipientIds, and the sender goes in entityId.
     */
    private fun CharactersIdNotification.toNotification(characterId: Int) = Notification(
        typeId = type,
        details = text,
        entityType = senderType,
        entityId = senderId,
        entityIds = listOf(characterId),
        recipientIds = listOf(characterId),
        timestamp = timestamp,
    )
}
