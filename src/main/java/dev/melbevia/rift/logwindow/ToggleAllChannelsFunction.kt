/*
 * No-argument callback that asks the view model to toggle all channels.
 */
package dev.melbevia.rift.logwindow

internal class ToggleAllChannelsFunction(private val viewModel: LogLiteViewModel) : () -> Unit {
    override fun invoke() = viewModel.onToggleAllChannels()
}
