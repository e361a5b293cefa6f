// Stands in for A.V0, the R8-merged onDispose results of animation-core's DisposableEffects (BranchMapper kinds 25, 27-29): disposing undoes what the effect added.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package A

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.DisposableEffectResult

class V0(private val transition: Any, private val kind: Int, private val item: Any) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            2 -> (transition as InfiniteTransition).removeAnimation(item as InfiniteTransition.TransitionAnimationState<*, *>)
            3 -> (transition as Transition<*>).removeTransition(item as Transition<*>)
            4 -> (transition as Transition<Any?>).removeAnimation(item as Transition<Any?>.DeferredAnimation<*, *>)
            else -> (transition as Transition<Any?>).removeAnimation(item as Transition<Any?>.TransitionAnimationState<*, *>)
        }
    }
}
