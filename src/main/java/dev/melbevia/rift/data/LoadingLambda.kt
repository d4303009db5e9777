package dev.melbevia.rift.data

import kotlinx.coroutines.flow.update

/**
 * Marks the state as loading while [InsightsData.reload] runs.
 */
internal class LoadingLambda(private val insights: InsightsData) {
    suspend fun invokeAndResume(unit: Unit) {
        // isLoading stays true for the whole suspending reload call.
        insights.state.update { it.copy(isLoading = true) }
        insights.reload()
        insights.state.update { it.copy(isLoading = false) }
    }
}
