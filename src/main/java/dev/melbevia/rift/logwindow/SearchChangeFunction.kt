/*
 * Forwards each new search string to the view model's search handler.
 */
package dev.melbevia.rift.logwindow

internal class SearchChangeFunction(private val viewModel: LogLiteViewModel) : (String) -> Unit {
    override fun invoke(search: String) = viewModel.onSearchChange(search)
}
