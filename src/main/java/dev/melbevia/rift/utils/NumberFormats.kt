/*
 * Formats counts and amounts with US separators and decimal points whatever the system locale.
 */
package dev.melbevia.rift.utils

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs

/**
 * Counts with the word that fits them.
 */
object Plurals {
    /**
     * For example 0 gives "0 entries" and 12345 gives "12,345 entries".
     */
    fun format(count: Int): String = if (count == 1) "1 entry" else "${formatNumbers(count)} entries"
}

/**
 * A whole number with thousands separators, for example 12,345.
 */
fun formatNumbers(value: Int): String = NumberFormat.getIntegerInstance(Locale.US).format(value)

/**
 * A number shortened with k, M or B, for example 1.2M; the sign shows on positive numbers too
 * when [showSign] is set.
 */
fun formatShorthands(value: Double, showSign: Boolean): String {
    // A value that one decimal rounds up to the next unit takes that unit: 999,960 is 1M, not 1000k.
    val (scaled, suffix) = when {
        abs(value) >= 999.95e6 -> value / 1e9 to "B"
        abs(value) >= 999.95e3 -> value / 1e6 to "M"
        // For example 1,234,567 scales to 1.234567 and prints as 1.2M; -1500 prints as -1.5k.
        abs(value) >= 999.95 -> value / 1e3 to "k"
        else -> value to ""
    }
    val text = DecimalFormat("0.#", java.text.DecimalFormatSymbols(Locale.US)).format(scaled) + suffix
    // Zero and negatives never get a plus; negatives keep their minus from the format.
    return if (showSign && value > 0) "+$text" else text
}
