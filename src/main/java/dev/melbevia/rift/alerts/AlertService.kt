/*
 * Checks each chat message against the alerts in the current settings. Every match plays the alert
 * sound and appends an entry to an in-memory history flow. The settings are read afresh for each
 * message, so changed alerts take effect at once.
 */
package dev.melbevia.rift.alerts

import dev.melbevia.rift.logs.chat.ChatMessage
import dev.melbevia.rift.notifications.history.StoredNotification
import dev.melbevia.rift.notifications.history.StoredNotificationHistoryItem
import dev.melbevia.rift.settings.persistence.SettingsStore
import dev.melbevia.rift.utils.audio.SoundPlayer
import io.github.oshai.kotlinlogging.KotlinLogging
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

private val logger = KotlinLogging.logger {}

/**
 * Fires the alerts of the settings that a chat message sets off, and keeps the history of those
 * fired.
 */
class AlertService(
    private val settings: SettingsStore,
    private val soundPlayer: SoundPlayer,
) {
    private val mutableHistory = MutableStateFlow<List<StoredNotificationHistoryItem>>(emptyList())
    val history: StateFlow<List<StoredNotificationHistoryItem>> = mutableHistory.asStateFlow()

    /**
     * The alerts that chat messages can set off, as the settings of the data folder hold them.
     */
    fun load() {
        // Only reads the alerts the settings hold now and logs their count and distinct channels.
        val alerts = settings.flow.value.alerts
        logger.info { "${alerts.size} alerts loaded, for channels ${alerts.mapNotNull { it.channel }.distinct()}" }
    }

    fun onMessage(message: ChatMessage) {
        // The channel must equal the message's channel name exactly, while the text is matched
        // case-insensitively as a substring. An alert without text never fires, and a message that
        // matches two alerts fires both.
        settings.flow.value.alerts
            .filter { alert ->
                alert.channel == message.metadata.channelName &&
                    alert.text != null && message.chatMessage.message.contains(alert.text, ignoreCase = true)
            }
            .forEach { alert -> fire(alert, message) }
    }

    private fun fire(alert: Alert, message: ChatMessage) {
        logger.info { "Alert ${alert.id}: ${message.chatMessage.author} > ${message.chatMessage.message}" }
        soundPlayer.playSound("alert.wav", SoundPlayer.SoundSource.Alert)
        val notification = StoredNotification.ChatMessage(message.metadata.channelName, message.chatMessage.author, message.chatMessage.message)
        // The entry records the message's time in epoch milliseconds and the alert that fired.
        mutableHistory.update { it + StoredNotificationHistoryItem(message.chatMessage.timestamp.toEpochMilli(), notification, alert) }
    }
}
