// Own class missing from the first commit: plaza.StateAction (ComposeSectionLambda kind 2's sheet dismiss, kind 26).
package plaza

import androidx.compose.runtime.MutableState

/** Kind 26: the sheet is dismissed, so its target state is cleared (guess: null = no sheet). */
class StateAction(@Suppress("unused") private val kind: Int, private val state: MutableState<*>) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (state as MutableState<Any?>).value = null
        return Unit
    }
}
