// Maps v2.d_2 (renamed library name) to kotlin.coroutines.Continuation.
package v2

typealias d_2<T> = kotlin.coroutines.Continuation<T>
