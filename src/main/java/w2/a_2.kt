// Maps w2.a_2 (renamed library name: kotlin.coroutines.intrinsics): COROUTINE_SUSPENDED.
package w2

object a_2 {
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
