/*
 * Ignores the emitted value: each emission clears the view model's reloadRequested flag, then
 * calls reload().
 */
package dev.melbevia.rift.assets

import kotlinx.coroutines.flow.FlowCollector

internal class FlagResetCollector(private val viewModel: AssetsViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.reloadRequested.value = false
        viewModel.reload()
    }
}
