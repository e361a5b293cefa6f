// Maps renamed library names of package t to the real Compose classes (one place per name, shared by all callers).
package t

typealias c_2 = androidx.compose.foundation.lazy.LazyItemScope

typealias y_2 = androidx.compose.foundation.lazy.LazyListState

/** y_2.f(index, offset) = scrollToItem. */
suspend fun androidx.compose.foundation.lazy.LazyListState.f(index: Int, offset: Int) = scrollToItem(index, offset)

/** y_2.d = the list's scroll position: b = first visible item index, c = its scroll offset (g() reads each). */
val androidx.compose.foundation.lazy.LazyListState.d: ListPosition get() = ListPosition(this)

class ListPosition(state: androidx.compose.foundation.lazy.LazyListState) {
    val b = PositionValue { state.firstVisibleItemIndex }
    val c = PositionValue { state.firstVisibleItemScrollOffset }
}

class PositionValue(private val read: () -> Int) {
    fun g(): Int = read()
}

/** y_2.e(priority, block) = scroll(priority, block). */
suspend fun androidx.compose.foundation.lazy.LazyListState.e(priority: androidx.compose.foundation.MutatePriority, block: suspend androidx.compose.foundation.gestures.ScrollScope.() -> Unit) = scroll(priority, block)

/** t.v_2 = the block of y_2.scrollToItem run inside y_2.e (scroll): puts item index at offset. */
class v_2(
    private val state: androidx.compose.foundation.lazy.LazyListState,
    private val index: Int,
    private val offset: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (androidx.compose.foundation.gestures.ScrollScope) -> Unit {
    override suspend fun invoke(scope: androidx.compose.foundation.gestures.ScrollScope) {
        state.requestScrollToItem(index, offset)
    }
}
// h_2 = LazyListScope; u0(count, key, contentType, itemContent) = items(...), with the first commit's key / content-type
// function objects and a ComposableLambda of (LazyItemScope, index) as the item content.
typealias h_2 = androidx.compose.foundation.lazy.LazyListScope
@Suppress("UNCHECKED_CAST")
fun androidx.compose.foundation.lazy.LazyListScope.u0(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, itemContent: Any) =
    items(count, key as ((Int) -> Any)?, contentType as (Int) -> Any?, erasedItemContent(itemContent))
@Suppress("UNCHECKED_CAST")
private fun <T> erasedItemContent(content: Any): T = content as T
/** t.t0(scope, content): LazyListScope.item$default, which the first commit calls as a static of t.h_2 (a typealias has none: callers write t.t0). */
fun t0(scope: androidx.compose.foundation.lazy.LazyListScope, content: Any) = scope.item(content = erasedItemContent(content))
