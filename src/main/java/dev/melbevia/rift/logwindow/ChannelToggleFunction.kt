/*
 * Ignores the Boolean it receives and calls onToggle with its fixed name.
 */
package dev.melbevia.rift.logwindow

internal class ChannelToggleFunction(
    private val onToggle: (String) -> Unit,
    private val name: String,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) = onToggle(name)
}
