/*
 * Appends each intel submission, with its related entries, to a full list and optionally to an
 * overlay list, both state flows. Only submit writes them, so the overlay list always holds a
 * subset of the full list, in submission order.
 */
package dev.melbevia.rift.chatlogs.intel

import dev.melbevia.rift.chatlogs.ChatLogEntry
import io.github.oshai.kotlinlogging.KotlinLogging
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

private val logger = KotlinLogging.logger {}

/**
 * Holds the intel entries, each with its related entries, and those to show in the overlay.
 */
class ChatLogStore {

    data class Item(
        val entry: ChatLogEntry,
        val related: List<ChatLogEntry>,
    )

    private val mutableEntries = MutableStateFlow<List<Item>>(emptyList())
    val entries: StateFlow<List<Item>> = mutableEntries.asStateFlow()

    private val mutableOverlayEntries = MutableStateFlow<List<Item>>(emptyList())
    val overlayEntries: StateFlow<List<Item>> = mutableOverlayEntries.asStateFlow()

    fun submit(entry: ChatLogEntry, relatedFiles: List<ChatLogEntry>, showInOverlay: Boolean) {
        val item = Item(entry, relatedFiles)
        /**
         * Each entry appears as its text plus the simple class name of its type, joined by " | ".
         */
        logger.info { "Intel in ${entry.metadata.channelName}: ${entry.entries.joinToString(" | ") { "${it.text} (${it.type::class.simpleName})" }}" }
        /**
         * update keeps concurrent submits from losing items.
         */
        mutableEntries.update { it + item }
        if (showInOverlay) mutableOverlayEntries.update { it + item }
    }
}
