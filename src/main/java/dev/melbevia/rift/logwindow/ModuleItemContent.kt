/*
 * Renders one module filter row for each index. The label carries the module's message count, and
 * the row is marked filtered when the module is not selected. A click toggles that module through
 * onToggle.
 */
package dev.melbevia.rift.logwindow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import dev.melbevia.rift.compose.FilterItem

internal class ModuleItemContent(
    private val modules: List<String>,
    private val state: LogLiteViewModel.UiState,
    private val onToggle: (String) -> Unit,
) {
    @Composable
    fun LazyItemScope.renderModuleItem(index: Int) {
        val module = modules[index]
        // A module absent from moduleCounts shows a count of 0.
        val count = state.moduleCounts[module] ?: 0
        val moduleName = "${moduleLabel(module)} ($count)"
        // Modules not in the selected set are shown as filtered out.
        val filtered = module !in state.selectedModules
        // Keyed on onToggle and module, so a new callback is built only when either changes.
        val onClick: (Boolean) -> Unit = remember(onToggle, module) { FilterToggleFunction(onToggle, module) }
        FilterItem(
            label = moduleName,
            filtered = filtered,
            onClick = onClick,
            modifier = Modifier.animateItem(),
        )
    }
}
