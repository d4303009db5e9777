package dev.melbevia.rift.data

/**
 * An item by id, with the latest status and group value that the combined flows know for it.
 */
data class ItemValue(
    val id: Int,
    val status: ViewModelFlows.ItemStatus? = null,
    val value: ItemGroups.MapItemValue? = null,
)
