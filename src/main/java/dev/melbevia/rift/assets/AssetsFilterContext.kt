/*
 * Decides whether one asset passes one filter, by the filter's comparison kind, using the asset's
 * fields and the cached details of its type. A property that a comparison cannot read makes the
 * filter fail. A type without details leaves its name, group, meta group and tech level null.
 */
package dev.melbevia.rift.assets

import dev.melbevia.rift.assets.AssetFilterComparison.BooleanValue
import dev.melbevia.rift.assets.AssetFilterComparison.GroupValue
import dev.melbevia.rift.assets.AssetFilterComparison.MetaGroupValue
import dev.melbevia.rift.assets.AssetFilterComparison.NumberValue
import dev.melbevia.rift.assets.AssetFilterComparison.TechLevelValue
import dev.melbevia.rift.assets.AssetFilterComparison.TextValue
import dev.melbevia.rift.network.esi.models.CharactersIdAsset

/**
 * What the filters know of an asset's type beyond the asset itself.
 */
data class TypeDetails(
    val name: String,
    val groupId: Int,
    val categoryId: Int?,
    val metaGroupId: Int?,
    val techLevel: Int?,
)

/**
 * The type details of the loaded assets, by type id, that the filters compare.
 */
class AssetsFilterContext(private val types: Map<Int, TypeDetails>) {

    fun matches(asset: CharactersIdAsset, filter: AssetFilterDefinition): Boolean {
        val type = types[asset.typeId]
        return when (val comparison = filter.comparison) {
            is BooleanValue -> when (filter.property) {
                // A boolean filter on any other property compares null with the wanted value. A
                // missing blueprint-copy flag counts as false.
                AssetProperty.Singleton -> asset.isSingleton
                AssetProperty.BlueprintCopy -> asset.isBlueprintCopy == true
                else -> null
            } == comparison.value
            is NumberValue -> {
                val number = when (filter.property) {
                    AssetProperty.Quantity -> asset.quantity.toLong()
                    AssetProperty.TypeId -> asset.typeId.toLong()
                    else -> return false
                }
                // A quantity of 5 passes Greater 3 and fails Equal 3.
                when (comparison.operator) {
                    NumberOperator.Equal -> number == comparison.value
                    NumberOperator.Less -> number < comparison.value
                    NumberOperator.Greater -> number > comparison.value
                }
            }
            is TextValue -> {
                // Text filters fail when the text is missing, as for the name of a type without
                // details.
                val text = when (filter.property) {
                    AssetProperty.Name -> type?.name
                    AssetProperty.LocationFlag -> asset.locationFlag
                    else -> null
                } ?: return false
                when (comparison.operator) {
                    // Both operators ignore case, so Hangar equals hangar.
                    TextOperator.Equal -> text.equals(comparison.value, ignoreCase = true)
                    TextOperator.Contains -> text.contains(comparison.value, ignoreCase = true)
                }
            }
            is GroupValue -> holds(
                comparison.operator,
                type?.categoryId == comparison.categoryId && (comparison.groupId == null || type?.groupId == comparison.groupId),
            )
            is MetaGroupValue -> holds(comparison.operator, type?.metaGroupId == comparison.metaGroupId)
            is TechLevelValue -> holds(comparison.operator, type?.techLevel == comparison.techLevel)
        }
    }

    /**
     * Any operator other than Is inverts the test. So an asset whose type has no details passes
     * that operator for any group, meta group or tech level given as a non-null id.
     */
    private fun holds(operator: InclusionOperator, isIn: Boolean) = if (operator == InclusionOperator.Is) isIn else !isIn
}
