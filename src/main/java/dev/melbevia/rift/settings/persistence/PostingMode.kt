/*
 * Killmail clipboard actions, stored by name; SettingsModel defaults to Dialog.
 */
package dev.melbevia.rift.settings.persistence

import kotlinx.serialization.Serializable

/**
 * What the program does with a killmail link copied to the clipboard.
 */
@Serializable
enum class PostingMode {
    DoNothing,
    Dialog,
    Automatic,
}
