/*
 * Fades content in and out with a spring-driven alpha, and removes it from composition once a
 * fade-out has finished.
 */
package dev.melbevia.rift.compose.animation

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import dev.melbevia.rift.compose.TransitionState

/**
 * Fades [content] in when [visible] turns true and out when it turns false; once faded out it
 * leaves the composition.
 */
@Composable
fun Show(visible: Boolean, content: @Composable () -> Unit) {
    // On first composition the transition starts at its target, so content that is visible from
    // the start appears at full alpha without fading in.
    val transition = updateTransition(if (visible) TransitionState.Visible else TransitionState.Hidden, "Show")
    val alpha by transition.animateFloat(transitionSpec = { spring() }, label = "ShowAlpha") {
        if (it == TransitionState.Visible) 1f else 0f
    }
    // During a fade-out currentState is still Visible while targetState is Hidden, so content
    // stays composed until alpha reaches 0.
    if (transition.currentState == TransitionState.Visible || transition.targetState == TransitionState.Visible) {
        Box(Modifier.alpha(alpha)) {
            content()
        }
    }
}
