/*
 * Supplies one Float spring spec for any Transition segment over TransitionState; the segment, the
 * composer and the Int argument are all ignored.
 */
package dev.melbevia.rift.compose

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer

data object DefaultSpringSpecProvider : (Transition.Segment<TransitionState>, Composer, Int) -> SpringSpec<Float> {
    override fun invoke(segment: Transition.Segment<TransitionState>, composer: Composer, i: Int) = spring<Float>()
}
