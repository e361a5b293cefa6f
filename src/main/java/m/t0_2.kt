// Stands in for m.t0_2, the suspend block an animation-core DisposableEffect launches for a Transition (BranchMapper kind 26); its library body is not in the first commit and nothing in the app runs kind 26, so it returns at once (a guess).
package m

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class t0_2(private val transition: v0, private val completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = Unit
}
