package dev.melbevia.rift.richtext

/**
 * Text link style
 */
enum class LinkStyle {
    /**
     * Declaration order sets ordinal values, so reordering entries changes ordinals.
     */
    HoverUnderline,
    Default,
    External,
    Help,
    Invite,
}
