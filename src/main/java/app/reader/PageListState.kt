// Maps app.reader.PageListState (PrefetchSegmentJob's name for t.y_2) to LazyListState: layout = its scroll position (t.y_2.d: first = item index, last = scroll offset, index() reads each), loadRange(index, offset) = scrollToItem.
package app.reader

import androidx.compose.foundation.lazy.LazyListState
import t.ListPosition
import t.PositionValue
import t.d

typealias PageListState = LazyListState

val LazyListState.layout: ListPosition get() = d

val ListPosition.first: PositionValue get() = b

val ListPosition.last: PositionValue get() = c

fun PositionValue.index(): Int = g()

suspend fun LazyListState.loadRange(index: Int, offset: Int) = scrollToItem(index, offset)
