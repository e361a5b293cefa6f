/*
 * Installs tap detection for the reader's single-chapter scroll view while text selection is off,
 * and forwards each tap to a ReaderTapAction built from the reader's shared state holders. The
 * selection flag is read only once per run, so the block must be restarted whenever it changes;
 * ReaderPageContent2 does this by keying pointerInput on selectionMode.value.
 */
package app.reader

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

/**
 * Implements the suspend function type directly, so an instance can be passed as the block of
 * Modifier.pointerInput; it holds references and keeps no state of its own.
 */
class PageLoadCoroutine(
    private val selectionMode: MutableState<Boolean>,
    private val viewModel: ReaderViewModel,
    private val screenWidth: Float,
    private val uiState: MutableState<ReaderUiState>,
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope,
    private val showMenu: MutableState<Boolean>,
    private val tapPagingEnabled: Boolean,
    private val scrollState: ScrollState,
    private val listState: LazyListState,
    private val screenHeight: Float,
    private val pages: MutableState<List<String>>
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // Taps are only handled while text selection is off
        if (!selectionMode.value) {
            // detectTapGestures suspends for the life of the pointer-input coroutine, and the tap
            // handler receives the same state holders plus the constant 2.
            scope.detectTapGestures(
                onTap = ReaderTapAction(
                    viewModel,
                    screenWidth,
                    uiState,
                    pagerState,
                    coroutineScope,
                    showMenu,
                    tapPagingEnabled,
                    scrollState,
                    listState,
                    screenHeight,
                    pages,
                    2
                )
            )
        }
    }
}
