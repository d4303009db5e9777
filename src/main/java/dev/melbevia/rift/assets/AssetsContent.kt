/*
 * Draws the assets window from the view model's state, the loaded assets and the fetch status,
 * each collected as Compose state. Reload only raises a flag on the view model, and clicking a
 * filter passes its key back to it. The asset tree is flattened depth-first into rows whose depth
 * sets their indent and style.
 */
package dev.melbevia.rift.assets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dev.melbevia.rift.Resource
import dev.melbevia.rift.assets.AssetsRepository.AssetNode
import dev.melbevia.rift.compose.Button
import dev.melbevia.rift.compose.ButtonType
import dev.melbevia.rift.compose.FilterItem
import dev.melbevia.rift.compose.LazyColumnList
import dev.melbevia.rift.compose.theme.Spacing
import dev.melbevia.rift.compose.theme.ThemeAccessor
import dev.melbevia.rift.di.koin
import dev.melbevia.rift.network.NetworkResult

/**
 * The assets window: the filters of the settings to select, a reload button and the assets as a
 * tree by location.
 */
@Composable
fun AssetsContent() {
    val viewModel = koin.get<AssetsViewModel>()
    val state by viewModel.assetsSource.stateFlow.collectAsState()
    val assets by viewModel.assetsSource.assets.collectAsState()
    val fetch by viewModel.assetsSource.fetcher.results.collectAsState()
    Column(
        modifier = Modifier.padding(Spacing.large),
        verticalArrangement = Arrangement.spacedBy(Spacing.medium),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(Spacing.medium), verticalAlignment = Alignment.CenterVertically) {
            Button(text = "Reload", type = ButtonType.Secondary, onClick = { viewModel.reloadRequested.value = true })
            // The loading text shows only while the fetcher reports Loading.
            if (fetch is Resource.Loading) Text("Loading…", style = ThemeAccessor.typography.bodySecondary)
        }
        if (state.filters.isEmpty()) Text("No filters in the settings", style = ThemeAccessor.typography.bodySecondary)
        // A filter whose key is not selected is drawn as filtered.
        state.filters.forEach { filter ->
            FilterItem(filter.key, filtered = filter.key !in state.selectedKeys, onClick = { viewModel.onFilterClick(filter.key) })
        }
        when (val result = assets) {
            is NetworkResult.Failure -> Text("Assets could not be loaded: ${result.exception.message ?: result.exception.javaClass.simpleName}", style = ThemeAccessor.typography.bodyHighlighted)
            is NetworkResult.Success -> {
                // The tree's root itself is not shown: its children become the rows of depth 0,
                // which are drawn highlighted.
                val rows = result.data.tree.children.flatMap { it.rows(0) }
                // With no rows, this text shows above a list that stays empty.
                if (rows.isEmpty()) Text("No assets", style = ThemeAccessor.typography.bodySecondary)
                LazyColumnList {
                    items(rows) { (node, depth) ->
                        Text(
                            node.name,
                            style = if (depth == 0) ThemeAccessor.typography.bodyHighlighted else ThemeAccessor.typography.bodyPrimary,
                            modifier = Modifier.padding(start = Spacing.large * depth),
                        )
                    }
                }
            }
            // A null result draws no assets and no message.
            null -> {}
        }
    }
}

/**
 * Lists a node and then, in order, every descendant with its depth. A node A with a child B that
 * holds C gives (A, 0), (B, 1), (C, 2).
 */
private fun AssetNode.rows(depth: Int): List<Pair<AssetNode, Int>> = listOf(this to depth) + children.flatMap { it.rows(depth + 1) }
