// Maps r2.m_2 (renamed library name) to kotlin.Result.Failure (stdlib-internal: a failed Result's unboxed value), and
// n_2.d to a Result's unboxed value (the value, or a Result.Failure).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package r2

internal typealias m_2 = kotlin.Result.Failure

val n_2.d: Any? get() = value
