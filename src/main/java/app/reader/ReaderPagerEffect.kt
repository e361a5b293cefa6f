package app.reader

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

// Pointer-input block that hands the detected gestures to the page tap handler (mode 1).
internal fun ReaderPagerEffect(
    viewModel: ReaderViewModel, pageSpacing: Float, chapterState: MutableState<ReaderUiState>,
    pagerState: w.d_2, onChapterChange: R2.e_2,
    pagesState: MutableState<List<ChapterBlock>>, swipeEnabled: Boolean,
    scrollConfig: n.E0_2, flingBehavior: t.y_2, textSpacing: Float,
    chaptersState: MutableState<List<ChapterBlock>>
): suspend PointerInputScope.() -> Unit = {
    p.f1_2.d(
        this,
        null,
        PageTapHandler(viewModel, pageSpacing, chapterState, pagerState, onChapterChange, pagesState, swipeEnabled, scrollConfig, flingBehavior, textSpacing, chaptersState, 1)
    )
}
