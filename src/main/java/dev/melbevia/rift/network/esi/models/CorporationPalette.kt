/*
 * Serializable corporation colour set whose Color fields are converted by ColorSerializer and
 * mapped to snake_case JSON keys.
 */
package dev.melbevia.rift.network.esi.models

import androidx.compose.ui.graphics.Color
import dev.melbevia.rift.network.ColorSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only main_color is required; the other two colours default to null when their keys are absent.
 */
@Serializable
data class CorporationPalette(
    @Serializable(with = ColorSerializer::class)
    @SerialName("main_color")
    val mainColor: Color,
    @Serializable(with = ColorSerializer::class)
    @SerialName("secondary_color")
    val secondaryColor: Color? = null,
    @Serializable(with = ColorSerializer::class)
    @SerialName("tertiary_color")
    val tertiaryColor: Color? = null,
)
