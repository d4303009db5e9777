/*
 * Lists the posting delays with their stored seconds and labels; fromValue maps stored seconds
 * back, 300 to Minutes5, and any unlisted value, such as 60, to None.
 */
package dev.melbevia.rift.killmail

/**
 * How long a killmail waits before it is posted; [value] is in seconds, as the settings store it.
 */
enum class Delay(val value: Int, val label: String) {
    None(0, "At once"),
    Seconds30(30, "30 seconds"),
    Minutes5(300, "5 minutes"),
    Minutes15(900, "15 minutes"),
    Hour1(3600, "1 hour"),
    ;

    companion object {
        fun fromValue(value: Int): Delay = entries.firstOrNull { it.value == value } ?: None
    }
}
