/*
 * Discards the received Boolean and invokes onToggle with the stored name instead.
 */
package dev.melbevia.rift.logwindow

internal class FilterToggleFunction(
    private val onToggle: (String) -> Unit,
    private val name: String,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) = onToggle(name)
}
