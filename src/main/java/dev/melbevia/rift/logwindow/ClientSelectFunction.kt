/*
 * Passes each selected client straight to the view model's client selection handler.
 */
package dev.melbevia.rift.logwindow

internal class ClientSelectFunction(private val viewModel: LogLiteViewModel) : (LogLiteClient) -> Unit {
    override fun invoke(client: LogLiteClient) = viewModel.onClientSelect(client)
}
