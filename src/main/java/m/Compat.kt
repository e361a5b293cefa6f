// Maps renamed animation-core names of package m (BranchMapper): v0 = Transition, q0_2 = Transition.Segment (b() initial, c() target), s0_2 = its TransitionAnimationState, p0_2 = its DeferredAnimation, J_2 = InfiniteTransition, G = its TransitionAnimationState, B_2 = FiniteAnimationSpec.
package m

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition

typealias v0 = Transition<Any?>
typealias q0_2 = Transition.Segment<Any?>
typealias s0_2 = Transition<*>.TransitionAnimationState<*, *>
typealias p0_2 = Transition<*>.DeferredAnimation<*, *>
typealias J_2 = InfiniteTransition
typealias G = InfiniteTransition.TransitionAnimationState<*, *>
typealias B_2 = FiniteAnimationSpec<*>

fun q0_2.b(): Any? = initialState
fun q0_2.c(): Any? = targetState
