/*
 * Forwards a selected channel string to the view model's channel filter handler.
 */
package dev.melbevia.rift.logwindow

internal class ChannelFilterSelectFunction(private val viewModel: LogLiteViewModel) : (String) -> Unit {
    override fun invoke(channel: String) = viewModel.onChannelFilterSelect(channel)
}
