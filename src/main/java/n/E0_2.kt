// Maps n.E0_2 (renamed library name) to androidx.compose.foundation.ScrollState: a = its value as an IntState (g() reads it), f(value) = scrollTo.
package n

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.IntState

typealias E0_2 = ScrollState

/** E0_2.a: the scroll position (ScrollState keeps it in a private MutableIntState). */
val ScrollState.a: IntState get() = ScrollValue(this)

private class ScrollValue(private val state: ScrollState) : IntState {
    override val intValue: Int get() = state.value
}

/** IntState.g() = getIntValue. */
fun IntState.g(): Int = intValue

/** E0_2.f(value) = scrollTo(value). */
suspend fun ScrollState.f(value: Int): Float = scrollTo(value)
