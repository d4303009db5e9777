/*
 * Binds one ValueData to a callback as a click action that takes no arguments.
 */
package dev.melbevia.rift.wallet.insights

import dev.melbevia.rift.data.InsightsData

private fun ValueClickHandler(value: InsightsData.ValueData, callback: (InsightsData.ValueData) -> Unit): () -> Unit {
    return { callback(value) }
}
