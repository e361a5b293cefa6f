// Maps P2.U_2 and P2.MutableStateFlow = kotlinx MutableStateFlow with i(expect, update) = compareAndSet (Java callers name both types);
// P2.I_2.c(value) = MutableStateFlow(value); P2.C_2(flow) = its read-only view (asStateFlow).
package P2

import kotlinx.coroutines.flow.StateFlow

interface U_2<T> : kotlinx.coroutines.flow.MutableStateFlow<T> {
    fun i(expect: T, update: T): Boolean = compareAndSet(expect, update)
}

interface MutableStateFlow<T> : U_2<T>

private class StateFlowImpl<T>(flow: kotlinx.coroutines.flow.MutableStateFlow<T>) :
    MutableStateFlow<T>, kotlinx.coroutines.flow.MutableStateFlow<T> by flow

object I_2 {
    @JvmStatic fun <T> c(value: T): MutableStateFlow<T> = StateFlowImpl(kotlinx.coroutines.flow.MutableStateFlow(value))
}

class C_2<T>(flow: StateFlow<T>) : StateFlow<T> by flow

/** Kotlin callers read the value as `getValue()`. */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.getValue(): T = value
