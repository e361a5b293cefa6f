// Own pieces ReaderPageContent2 calls, pointed at the reader's existing ones: ReaderViewModelAction (PlaybackAction), PagedChapterPage (ReaderPageContent), ScrollModeTapGesture (PageLoadCoroutine), ChapterNavLabel (ReaderChapterNavContent), HighlightTransformation (TextTransform), HighlightedText over the marks.
package app.reader

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import app.selection.TextSelection
import highlights.Highlight
import kotlinx.coroutines.CoroutineScope

/** PlaybackAction's reader command [kind] (0 retry, 1 previous chapter, 2 next) as a click handler. */
fun ReaderViewModelAction(viewModel: ReaderViewModel, kind: Int): () -> Unit = { PlaybackAction(viewModel, kind).invoke() }

/** One page of the pager: ReaderPageContent, whose parameters take these values in this order. */
@Composable
fun PagerScope.PagedChapterPage(
    page: Int, horizontalPadding: Dp, uiState: MutableState<ReaderUiState>, viewModel: ReaderViewModel, screenWidth: Float,
    pagerState: PagerState, coroutineScope: CoroutineScope, tapPagingEnabled: Boolean, listState: LazyListState,
    screenHeight: Float, scrollState: ScrollState, showMenu: MutableState<Boolean>, pages: MutableState<List<String>>,
    colors: ReaderColors,
) {
    ReaderPageContent(
        horizontalPadding.value, uiState, viewModel, screenWidth, pagerState, coroutineScope, tapPagingEnabled, listState,
        screenHeight, scrollState, showMenu, pages, colors,
    ).invoke(this, page)
}

/** Continuous scroll's taps: PageLoadCoroutine's, with no selection mode to pause them. */
fun ScrollModeTapGesture(
    viewModel: ReaderViewModel, screenWidth: Float, uiState: MutableState<ReaderUiState>, pagerState: PagerState,
    coroutineScope: CoroutineScope, showMenu: MutableState<Boolean>, tapPagingEnabled: Boolean, scrollState: ScrollState,
    listState: LazyListState, screenHeight: Float, pages: MutableState<List<String>>,
) = PageLoadCoroutine(
    mutableStateOf(false), viewModel, screenWidth, uiState, pagerState, coroutineScope, showMenu, tapPagingEnabled,
    scrollState, listState, screenHeight, pages,
)

/** The chapter button labels: ReaderChapterNavContent case 1 (上一章) or 2 (下一章). */
@Composable
fun ChapterNavLabel(colors: ReaderColors, uiState: MutableState<ReaderUiState>, kind: Int) {
    ReaderChapterNavContent(colors, uiState, kind).invoke(Unit)
}

/** A mark as the anchor HighlightedText draws (the anchor's paragraphIndex carries the colour). */
internal fun Highlight.toAnchor() = SegmentAnchor(color ?: 0xFFFFC800.toInt(), startOffset, endOffset, quotedText.orEmpty())

/** A match range (end excluded) as the inclusive TextSelection buildHighlights marks; none marks nothing. */
internal fun IntRange?.toSelection() = this?.let { TextSelection(it.first, it.last) }

/** The selection field's highlights and search match: TextTransform. */
fun HighlightTransformation(highlights: List<Highlight>, enabled: Boolean, range: IntRange?, colors: ReaderColors): VisualTransformation =
    TextTransform(ArrayList(highlights.map { it.toAnchor() }), enabled && range != null, range.toSelection() ?: TextSelection(0, -1), colors)

/** HighlightedText over stored highlights and a match range. */
@Composable
internal fun HighlightedText(
    text: String, highlights: List<Highlight>, range: IntRange?, colors: ReaderColors, fontSize: Int, lineHeight: Float, modifier: Modifier,
) = HighlightedText(text, highlights.map { it.toAnchor() }, range.toSelection(), colors, fontSize, lineHeight, modifier)
