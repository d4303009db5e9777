package dev.melbevia.rift.wallet

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The date of [instant] in the game's time, which is UTC.
 */
fun toLocalDate(instant: Instant): LocalDate = instant.atZone(ZoneOffset.UTC).toLocalDate()
