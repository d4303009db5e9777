/*
 * Writes a Compose Color as "#" plus six lowercase hex digits and reads it back as an opaque
 * colour, so alpha is lost on the way out and forced to FF on the way in.
 */
package dev.melbevia.rift.network

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A colour written as hex, such as "#1a2b3c", for Compose Color fields.
 */
object ColorSerializer : KSerializer<Color> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("androidx.compose.ui.graphics.Color", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Color) =
        encoder.encodeString("#%06x".format(value.toArgb() and 0xFFFFFF))

    override fun deserialize(decoder: Decoder): Color =
        Color(0xFF000000 or decoder.decodeString().removePrefix("#").toLong(16))
}
