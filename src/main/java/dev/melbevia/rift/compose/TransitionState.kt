/*
 * The two targets that Show's transition animates between.
 */
package dev.melbevia.rift.compose

/**
 * The two states that [dev.melbevia.rift.compose.animation.Show] animates between.
 */
enum class TransitionState {
    Hidden,
    Visible,
}
