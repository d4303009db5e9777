/*
 * No-argument callback that asks the view model to toggle all modules.
 */
package dev.melbevia.rift.logwindow

internal class ToggleAllModulesFunction(private val viewModel: LogLiteViewModel) : () -> Unit {
    override fun invoke() = viewModel.onToggleAllModules()
}
