// Own name missing from the first commit: ReaderTapAction, PageLoadCoroutine's name for SelectionAction, given as the onTap that detectTapGestures takes.
package app.reader

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

internal fun ReaderTapAction(
    vm: ReaderViewModel, amount: Float, segments: MutableState<*>, pageSource: PagerState, scope: CoroutineScope,
    fontState: MutableState<*>, enabled: Boolean, chapterSource: ScrollState, pageState: LazyListState,
    threshold: Float, showControls: MutableState<*>, type: Int
): (Offset) -> Unit {
    val action = SelectionAction(vm, amount, segments, pageSource, scope, fontState, enabled, chapterSource, pageState, threshold, showControls, type)
    return { offset -> action(offset) }
}
