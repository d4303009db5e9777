package dev.melbevia.rift.profiles

import androidx.compose.runtime.compositionLocalOf
import kotlinx.serialization.Serializable

/**
 * A character profile of the program: the chat channels saved in it (channel id to name).
 */
@Serializable
data class CharacterProfile(
    val name: String = "Default",
    val chatChannels: Map<String, String> = emptyMap(),
)

/**
 * The character profile the composables below it act for.
 */
val CharacterProfileLocal = compositionLocalOf<CharacterProfile?> { null }
