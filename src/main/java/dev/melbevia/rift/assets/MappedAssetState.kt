package dev.melbevia.rift.assets

import dev.melbevia.rift.assets.AssetsRepository.AssetsData

/**
 * What building the assets result reads from the repository's state.
 */
data class MappedAssetState(
    val result: AssetsData,
    val filters: List<AssetFilterDefinition>,
    val selectedKeys: Set<String>,
)
