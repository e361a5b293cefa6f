// Maps P2.U_2 = kotlinx.coroutines.flow.MutableStateFlow (i(expect, update) = compareAndSet).
package P2

import kotlinx.coroutines.flow.MutableStateFlow

typealias U_2<T> = MutableStateFlow<T>

fun <T> MutableStateFlow<T>.i(expect: T, update: T): Boolean = compareAndSet(expect, update)

fun <T> MutableStateFlow<T>.getValue(): T = value
