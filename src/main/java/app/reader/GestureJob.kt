package app.reader

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Sends every single tap in this pointer area to dispatchGestureEvent. The Float and Boolean
 * arguments are fixed at launch. The MutableState arguments are read live.
 */
private suspend fun PointerInputScope.GestureJob(
    viewModel: ReaderViewModel,
    triggerDistancePx: Float,
    suppressAutoAdvance: MutableState<ReaderUiState>,
    pagerState: PagerState,
    remoting: IPrefs,
    edgeLongPressActive: MutableState<Boolean>,
    horizontalScrollAllowed: Boolean,
    revealState: RevealProgress,
    lazyListState: LazyListState,
    offsetPx: Float,
    edgeLongPressUiState: MutableState<List<String>>,
) {
    // Suspends until the pointer input is cancelled. Only onTap is set, so taps fire without
    // waiting for a double-tap timeout.
    detectTapGestures(
        onTap = { offset ->
            dispatchGestureEvent(
                tapOffset = offset,
                viewModel = viewModel,
                triggerDistancePx = triggerDistancePx,
                suppressAutoAdvance = suppressAutoAdvance,
                pagerState = pagerState,
                remoting = remoting,
                edgeLongPressActive = edgeLongPressActive,
                horizontalScrollAllowed = horizontalScrollAllowed,
                revealState = revealState,
                lazyListState = lazyListState,
                offsetPx = offsetPx,
                edgeLongPressUiState = edgeLongPressUiState,
            )
        }
    )
}
