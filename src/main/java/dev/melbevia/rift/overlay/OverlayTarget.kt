/*
 * Groups, per overlay, the hashed window id, character name and profile, active flag, process id,
 * window level and geometry key.
 */
package dev.melbevia.rift.overlay

import dev.melbevia.rift.actions.ActionHandler
import dev.melbevia.rift.utils.evewindows.StableHashing

internal data class OverlayTarget(
    val id: StableHashing,
    val characterName: String,
    val isActive: Boolean,
    val processId: Int?,
    val macWindowLevel: Int?,
    val geometryKey: OverlayWindowGeometryKey,
    val profile: ActionHandler.CharacterProfile,
)
