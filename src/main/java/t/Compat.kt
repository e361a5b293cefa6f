// Maps renamed library names of package t to the real Compose classes (one place per name, shared by all callers).
package t

typealias c_2 = androidx.compose.foundation.lazy.LazyItemScope

typealias y_2 = androidx.compose.foundation.lazy.LazyListState

/** y_2.f(index, offset) = scrollToItem. */
suspend fun androidx.compose.foundation.lazy.LazyListState.f(index: Int, offset: Int) = scrollToItem(index, offset)
