/*
 * Declares the serializable form of an asset filter and the asset properties it can name.
 */
package dev.melbevia.rift.assets

import kotlinx.serialization.Serializable

/**
 * A filter of the settings: [comparison] on an asset's [property], selected by its [key].
 * Group, meta group and tech level comparisons name their property themselves.
 */
@Serializable
data class AssetFilterDefinition(
    val key: String,
    val comparison: AssetFilterComparison,
    val property: AssetProperty? = null,
)

/**
 * The properties of an asset that boolean, number and text comparisons read.
 */
@Serializable
enum class AssetProperty {
    /**
     * Singleton and BlueprintCopy suit boolean comparisons, Quantity and TypeId suit number
     * comparisons, and Name and LocationFlag suit text comparisons.
     */
    Quantity,
    TypeId,
    Name,
    LocationFlag,
    Singleton,
    BlueprintCopy,
}
