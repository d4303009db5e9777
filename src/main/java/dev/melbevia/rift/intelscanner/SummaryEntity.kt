package dev.melbevia.rift.intelscanner

/**
 * A corporation, alliance or faction of the summary, with how many characters belong to it.
 */
data class SummaryEntity(
    val id: Int,
    val name: String,
    val count: Int,
)
