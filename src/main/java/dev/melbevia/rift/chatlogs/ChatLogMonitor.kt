/*
 * Watches the chat log folder and sends each incoming chat message through alerting, intel parsing
 * and system-change detection. launchWatcher runs initialize, which stops the folder watcher,
 * resolves the configured or default folder and watches it. A settings collector runs initialize
 * again when the configured path changes. Each message gets its own coroutine, but messages
 * sharing a channel name are serialized by a per-channel mutex. Intel messages are read, parsed,
 * enriched with character details and resolved to systems, then submitted to the store together
 * with related entries and appended to a timestamp-sorted state flow.
 */
package dev.melbevia.rift.chatlogs

import dev.melbevia.rift.alerts.AlertService
import dev.melbevia.rift.chatlogs.intel.ChatLogStore
import dev.melbevia.rift.chatlogs.intel.ReportedSystemResolver
import dev.melbevia.rift.events.EventBus
import dev.melbevia.rift.flow.Notifier
import dev.melbevia.rift.flows.characters.CharacterInfo
import dev.melbevia.rift.logs.ChatLogFolderWatcher
import dev.melbevia.rift.logs.PathProvider
import dev.melbevia.rift.logs.PathResolver
import dev.melbevia.rift.logs.chat.ChatLogParser
import dev.melbevia.rift.logs.chat.ChatLogReader
import dev.melbevia.rift.logs.chat.ChatMessage
import dev.melbevia.rift.network.requests.Originator
import dev.melbevia.rift.settings.persistence.SettingsStore
import dev.melbevia.rift.utils.parallelMap
import io.sentry.Sentry
import java.io.IOException
import java.nio.file.Path
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ChatLogMonitor(
    private val folderWatcher: ChatLogFolderWatcher,
    private val defaultPathProvider: PathProvider,
    private val pathResolver: PathResolver,
    private val settings: SettingsStore,
    private val chatLogReader: ChatLogReader,
    private val chatLogParser: ChatLogParser,
    private val chatLogStore: ChatLogStore,
    private val eventBus: EventBus,
    private val alertService: AlertService,
    private val reportedSystemResolver: ReportedSystemResolver,
    private val characterInfo: CharacterInfo,
    private val notifier: Notifier,
) {
    /**
     * Holds every accepted intel entry in ascending timestamp order. Entries are only ever added,
     * never removed, in this class.
     */
    private val chatLogs = MutableStateFlow<List<ChatLogEntry>>(emptyList())
    val chatLogsFlow: StateFlow<List<ChatLogEntry>> = chatLogs.asStateFlow()
    /**
     * Stores the configured, unresolved path from the last initialize. It is null when the default
     * folder was used or when no folder resolved. For example, if a configured path "X" fails to
     * resolve, watchPath becomes null, so the next settings emission still carrying "X" compares
     * unequal and triggers another initialize.
     */
    private var watchPath: Path? = null
    private var started = false

    // One lock per channel, so messages of a channel are processed in order
    private val mutexes: MutableMap<String, Mutex> = mutableMapOf<String, Mutex>()

    suspend fun launchWatcher() = coroutineScope {
        launch {
            initialize()
        }
        // Every settings emission is checked, and each restart is launched as a new child of this
        // scope.
        launch {
            settings.flow.collect {
                val path = settings.chatLogsPath
                // Restart only after the first initialize has run, and only when the configured
                // path differs from the one the watch started from. The comparison uses the
                // unresolved path, null for the default folder.
                if (started && path != watchPath) launch { initialize() }
            }
        }
    }

    private suspend fun initialize() {
        // The watcher is stopped before a new path is chosen, so a restart begins from a stopped
        // watcher.
        folderWatcher.stop()
        val configured = settings.chatLogsPath
        val path = configured ?: defaultPathProvider.getDefaultPath()
        val finalPath = pathResolver.resolve(path)
        if (finalPath != null) {
            watchPath = configured
            started = true
            watchDirectory(finalPath)
        } else {
            watchPath = null
            started = true
            // Without a resolvable folder, started is still set, so later path changes can trigger
            // a retry.
            NotificationCenter.instance.warn { noDirectoryMessage }
        }
    }

    private suspend fun watchDirectory(path: Path) {
        // This suspends until the watch call returns and every launched message coroutine has
        // finished.
        coroutineScope {
            folderWatcher.watch(path) {
                launch {
                    processMessage(it)
                }
            }
        }
    }

    private suspend fun processMessage(message: ChatMessage) = getMutexFor(message.metadata.channelName).withLock {
        // Messages under two minutes old trigger alerts and notifications and are shown in the
        // overlay. A 90-second-old message counts; a 5-minute-old one is not alerted but can still
        // be processed as intel.
        val isRecent = Duration.between(message.chatMessage.timestamp, Instant.now()) < Duration.ofMinutes(2)
        if (isRecent) {
            alertService.onMessage(message)
            notifier.onMessage(message)
        }

        if (isRecentIntelMessage(message)) {
            val regions = getChannelRegions(message)
            try {
                val entries = chatLogReader.read(message.chatMessage.message, regions)
                if (entries.isNotEmpty()) {
                    val parsedEntries = chatLogParser.parse(entries)
                    val enrichedEntries = enrichEntries(parsedEntries)
                    val resolved = reportedSystemResolver.resolve(enrichedEntries)

                    val newEntry = ChatLogEntry(message.chatMessage, regions, message.metadata, enrichedEntries, resolved)
                    // Related entries are gathered before the new entry is added to chatLogs, so
                    // the new entry never matches itself.
                    val related = findRelatedLogs(newEntry)
                    chatLogStore.submit(newEntry, relatedFiles = related, showInOverlay = isRecent)

                    // The whole list is re-sorted, so an older message that arrives late lands at
                    // its timestamp position.
                    chatLogs.update { (it + newEntry).sortedBy { entry -> entry.chatMessage.timestamp } }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown, so a cancelled coroutine is not reported as a parse
                // failure.
                throw e
            } catch (e: Exception) {
                // Any other failure is reported with the message text and regions, then dropped.
                // The system-change check below still runs afterward.
                Sentry.captureException(
                    IOException("Could not parse: \"${message.chatMessage.message}\", regions: \"$regions\"", e),
                )
            }
        }

        if (isLocalToSystem(message) && message.chatMessage.message.startsWith("Channel changed to Local")) {
            // For "Channel changed to Local : Jita" this yields "Jita". If " : " is missing,
            // substringAfter returns the whole message.
            val systemName = message.chatMessage.message.substringAfter(" : ")
            eventBus.onSystemChanged(systemName, message.chatMessage.timestamp, message.metadata.listener)
        }
    }

    private suspend fun enrichEntries(entries: List<ChatLogReader.Entry>): List<ChatLogReader.Entry> {
        // Character entries always get looked-up details, NamedCharacter entries only when they
        // carry an id, and all other entries are returned unchanged.
        return entries.parallelMap { entry ->
            val type = entry.type
            if (type is ChatLogReader.Type.Character) {
                val details = characterInfo.getCharacterDetails(Originator.ChatLogs, type.characterId)
                entry.copy(type = type.copy(details = details))
            } else if (type is ChatLogReader.Type.NamedCharacter) {
                type.characterId?.let { characterId ->
                    val details = characterInfo.getCharacterDetails(Originator.ChatLogs, characterId)
                    entry.copy(type = type.copy(details = details))
                } ?: entry
            } else {
                entry
            }
        }
    }

    // Up to 10 latest entries of the same channel, kept if within 5 minutes of the new one
    private fun findRelatedLogs(entry: ChatLogEntry): List<ChatLogEntry> {
        // Reversing the ascending list yields newest-first order. take(10) comes before the time
        // filter, so only the 10 newest same-channel entries are checked. An entry at 10:00
        // against a new one at 10:04 gives 4 minutes and is kept.
        return chatLogs.value
            .reversed()
            .asSequence()
            .filter { it.isSameSource(entry) }
            .take(10)
            .filter { it.isWithinFiveMinutes(entry) }
            .toList()
    }

    private fun ChatLogEntry.isSameSource(other: ChatLogEntry): Boolean {
        return this.metadata.channelId == other.metadata.channelId
    }

    private fun ChatLogEntry.isWithinFiveMinutes(other: ChatLogEntry): Boolean {
        // If the existing entry is newer than the new one, the duration is negative, so it also
        // counts as within five minutes.
        return Duration.between(this.chatMessage.timestamp, other.chatMessage.timestamp) < Duration.ofMinutes(5)
    }

    private fun isLocalToSystem(message: ChatMessage): Boolean {
        if (message.metadata.channelName != "Local") return false
        if (message.chatMessage.author != "EVE System") return false
        return true
    }

    private fun isRecentIntelMessage(message: ChatMessage): Boolean {
        if (!isKnownChannel(message.metadata.channelName)) return false
        if (message.chatMessage.author == "EVE System") return false
        // A message exactly ten minutes old still passes, because the check is strictly
        // greater-than.
        if (Duration.between(message.chatMessage.timestamp, Instant.now()) > Duration.ofMinutes(10)) return false
        return true
    }

    private fun getMutexFor(name: String): Mutex {
        return mutexes.getOrPut(name) { Mutex() }
    }

    private fun isKnownChannel(name: String): Boolean {
        val intelChannels = settings.intelChannels.map { it.name }
        // Channel names must match exactly, using the name of each configured intel channel.
        return name in intelChannels
    }

    private fun getChannelRegions(message: ChatMessage): List<String> {
        // When several configured channels share the name, all of their non-null regions are
        // included.
        return settings.intelChannels.filter { it.name == message.metadata.channelName }
            .mapNotNull { it.region }
    }

    private val noDirectoryMessage get() = "No chat logs directory detected"
}
