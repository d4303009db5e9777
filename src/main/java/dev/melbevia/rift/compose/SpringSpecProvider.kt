/*
 * Returns a Float spring spec with the library's default damping and stiffness for any
 * TransitionState segment, ignoring every argument.
 */
package dev.melbevia.rift.compose

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer

data object SpringSpecProvider : (Transition.Segment<TransitionState>, Composer, Int) -> SpringSpec<Float> {
    override fun invoke(segment: Transition.Segment<TransitionState>, composer: Composer, i: Int) = spring<Float>()
}
