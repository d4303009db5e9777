/*
 * Forwards a chosen module string to the view model's module filter handler.
 */
package dev.melbevia.rift.logwindow

internal class ModuleFilterSelectFunction(private val viewModel: LogLiteViewModel) : (String) -> Unit {
    override fun invoke(module: String) = viewModel.onModuleFilterSelect(module)
}
