/*
 * Binds one DayData to a callback as a click action that takes no arguments.
 */
package dev.melbevia.rift.wallet.insights

import dev.melbevia.rift.data.InsightsData

private fun DataClickHandler(day: InsightsData.DayData, callback: (InsightsData.DayData) -> Unit): () -> Unit {
    return { callback(day) }
}
