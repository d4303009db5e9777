/*
 * Models the comparison an asset filter applies, as a closed set of variants: a plain boolean, a
 * number or text compared with an operator, or an inclusion test on a group, meta group or tech
 * level.
 */
package dev.melbevia.rift.assets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface AssetFilterComparison {

    @Serializable
    @SerialName("Boolean")
    data class BooleanValue(
        val value: Boolean,
    ) : AssetFilterComparison

    @Serializable
    @SerialName("Number")
    data class NumberValue(
        val operator: NumberOperator,
        val value: Long,
    ) : AssetFilterComparison

    @Serializable
    @SerialName("Text")
    data class TextValue(
        val operator: TextOperator,
        val value: String,
    ) : AssetFilterComparison

    /**
     * Only categoryId is required here, because groupId may be null.
     */
    @Serializable
    @SerialName("Group")
    data class GroupValue(
        val operator: InclusionOperator,
        val categoryId: Int,
        val groupId: Int?,
    ) : AssetFilterComparison

    @Serializable
    @SerialName("MetaGroup")
    data class MetaGroupValue(
        val operator: InclusionOperator,
        val metaGroupId: Int,
    ) : AssetFilterComparison

    @Serializable
    @SerialName("TechLevel")
    data class TechLevelValue(
        val operator: InclusionOperator,
        val techLevel: Int,
    ) : AssetFilterComparison
}
