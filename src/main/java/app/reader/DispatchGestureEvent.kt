// Own function missing from the first commit: dispatchGestureEvent, GestureJob's name for ReaderSpeechContent.handleSeekGesture (the tap's x last).
package app.reader

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

/**
 * Hands every argument on to handleSeekGesture unchanged and in the same order, with the tap's x
 * coordinate added last. The tap's y coordinate is not passed on.
 */
internal fun dispatchGestureEvent(
    tapOffset: Offset, viewModel: ReaderViewModel, triggerDistancePx: Float, suppressAutoAdvance: State<ReaderUiState>,
    pagerState: PagerState, remoting: CoroutineScope, edgeLongPressActive: MutableState<Boolean>,
    horizontalScrollAllowed: Boolean, revealState: ScrollState, lazyListState: LazyListState, offsetPx: Float,
    edgeLongPressUiState: MutableState<List<String>>,
) = ReaderSpeechContent.handleSeekGesture(
    viewModel, triggerDistancePx, suppressAutoAdvance, pagerState, remoting, edgeLongPressActive,
    horizontalScrollAllowed, revealState, lazyListState, offsetPx, edgeLongPressUiState, tapOffset.x
)
