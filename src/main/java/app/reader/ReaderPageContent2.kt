/*
 * Renders the reader body by picking one layout in a fixed order: a spinner while initially
 * loading, an error view with retry, a horizontal pager of pre-split pages, a single-chapter
 * scrolling column, or a continuous lazy list. Taps go to PageLoadCoroutine or
 * ScrollModeTapGesture objects that share the caller's state holders. Retry and chapter navigation
 * go through ReaderViewModelAction with the codes 0, 1 and 2. User highlights are filtered to the
 * current chapterId, and the search highlight is the range of the currently selected match.
 */
package app.reader

import androidx.compose.material3.TextButton
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import callbacks.StateUpdater
import chapters.ScrollChapterItems
import highlights.Highlight
import kotlinx.coroutines.CoroutineScope

@Composable
fun ReaderPageContent2(
    isInitialLoading: Boolean,
    isError: Boolean,
    pages: MutableState<List<String>>,
    pagerState: PagerState,
    horizontalPadding: Dp,
    uiState: MutableState<ReaderUiState>,
    viewModel: ReaderViewModel,
    screenWidth: Float,
    coroutineScope: CoroutineScope,
    tapPagingEnabled: Boolean,
    listState: LazyListState,
    screenHeight: Float,
    scrollState: ScrollState,
    readerColors: ReaderColors,
    pagingSuspended: MutableState<Boolean>,
    showMenu: MutableState<Boolean>,
    searchMatches: MutableState<List<SentenceSpan>>,
    currentMatchIndex: MutableState<Int>,
    highlights: SnapshotStateList<Highlight>,
    showSearchHighlight: MutableState<Boolean>,
    selectionMode: MutableState<Boolean>,
    chapterText: String,
    textFieldValue: MutableState<TextFieldValue>
) {
    // Loading is checked first, so an error is not shown while isInitialLoading is true.
    if (isInitialLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    } else if (isError) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Falls back to the fixed message when the state carries no error text.
            val errorMsg = uiState.value.error ?: "加载失败"
            Text(text = errorMsg, color = readerColors.textColor)
            Spacer(modifier = Modifier.height(12.dp))
            // Keyed on viewModel, so the same callback instance survives recompositions until the
            // view model changes.
            val onRetryAction = remember(viewModel) { ReaderViewModelAction(viewModel, 0) }
            Button(onClick = onRetryAction) {
                Text("重试")
            }
        }
    } else {
        val chapterState = uiState.value

        // Page mode 1 shows the chapter split into pages
        if (chapterState.settings.pageMode == 1 && !pagingSuspended.value) {
            // An empty page list shows a spinner instead of a pager with zero pages.
            if (pages.value.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else {
                HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                    PagedChapterPage(
                        page,
                        horizontalPadding,
                        uiState,
                        viewModel,
                        screenWidth,
                        pagerState,
                        coroutineScope,
                        tapPagingEnabled,
                        listState,
                        screenHeight,
                        scrollState,
                        showMenu,
                        pages,
                        readerColors
                    )
                }
            }
        } else {
            // The non-continuous branch shows only the current chapter inside one vertically
            // scrolling Column.
            if (!chapterState.isContinuous) {
                // selectionMode, showMenu and pages are not keys; they are MutableState holders,
                // so the gesture reads their current values when it runs.
                val tapGesture = remember(
                    uiState,
                    viewModel,
                    screenWidth,
                    pagerState,
                    coroutineScope,
                    tapPagingEnabled,
                    listState,
                    screenHeight,
                    scrollState
                ) {
                    PageLoadCoroutine(
                        selectionMode,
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
                        pages
                    )
                }
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .padding(horizontal = horizontalPadding)
                        .pointerInput(Pair(selectionMode.value, chapterState.contentLoaded), tapGesture)
                ) {
                    Spacer(modifier = Modifier.height(14.dp))
                    Text(
                        text = chapterState.chapterTitle,
                        color = readerColors.textColor,
                        style = MaterialTheme.typography.titleLarge
                    )
                    if (chapterState.chapters.size > 0) {
                        // The chapter index is shown 1-based, so index 0 of 12 chapters gives "第 1
                        // / 12 章".
                        val chapterInfo = "第 ${chapterState.currentChapterIndex() + 1} / ${chapterState.chapters.size} 章"
                        Text(
                            text = chapterInfo,
                            color = readerColors.textColor.copy(alpha = 0.55f),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))

                    val highlightSearch = showSearchHighlight.value
                    // getOrNull yields no range for an out-of-bounds index; with 3 matches and
                    // index 3 no search highlight is drawn. A span with start 10 and end 15
                    // becomes 10 until 15, covering 10..14.
                    val searchRange = if (highlightSearch) {
                        searchMatches.value.getOrNull(currentMatchIndex.value)?.let { it.start until it.end }
                    } else {
                        null
                    }
                    // Recomputed on every recomposition, but List equality is structural, so the
                    // remember below only rebuilds when the filtered contents change.
                    val chapterHighlights = highlights.filter { it.chapterId == uiState.value.chapterId }

                    if (selectionMode.value) {
                        // Read-only text field so the chapter text can be selected
                        val transformation = remember(chapterText, chapterHighlights, searchRange, readerColors) {
                            HighlightTransformation(chapterHighlights, highlightSearch, searchRange, readerColors)
                        }
                        // With no keys, the updater is created once for the life of this
                        // composable and stays bound to the textFieldValue holder it first
                        // received.
                        val onValueChange = remember { StateUpdater(10, textFieldValue) }
                        // A read-only BasicTextField still allows selecting and copying, and it
                        // reports selection changes through onValueChange. The line height is
                        // lineSpacing times fontSize, for example 1.5 × 18 = 27 sp.
                        BasicTextField(
                            value = textFieldValue.value,
                            onValueChange = onValueChange,
                            modifier = Modifier.fillMaxWidth(),
                            readOnly = true,
                            textStyle = TextStyle(
                                color = readerColors.textColor,
                                fontSize = chapterState.settings.fontSize.sp,
                                lineHeight = (chapterState.settings.lineSpacing * chapterState.settings.fontSize).sp
                            ),
                            visualTransformation = transformation
                        )
                    } else {
                        // Without selection mode the chapter is drawn as plain highlighted text,
                        // and taps reach the Column's gesture.
                        HighlightedText(
                            chapterText,
                            chapterHighlights,
                            if (highlightSearch) searchRange else null,
                            readerColors,
                            chapterState.settings.fontSize,
                            chapterState.settings.lineSpacing,
                            Modifier.fillMaxWidth()
                        )
                    }

                    Spacer(modifier = Modifier.height(28.dp))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The button is enabled only when prevChapter() returns a chapter;
                        // nextChapter() controls the forward button the same way.
                        val onPreviousChapter = remember(viewModel) { ReaderViewModelAction(viewModel, 1) }
                        TextButton(onClick = onPreviousChapter, enabled = chapterState.prevChapter() != null) {
                            ChapterNavLabel(readerColors, uiState, 1)
                        }
                        val onNextChapter = remember(viewModel) { ReaderViewModelAction(viewModel, 2) }
                        TextButton(onClick = onNextChapter, enabled = chapterState.nextChapter() != null) {
                            ChapterNavLabel(readerColors, uiState, 2)
                        }
                    }

                    Spacer(modifier = Modifier.height(28.dp))
                }
            } else {
                // The continuous branch renders chapter content as lazy items and scrolls with
                // listState instead of scrollState.
                val paddingModifier2 = Modifier.fillMaxSize().padding(horizontal = horizontalPadding)
                val scrollTapGesture = remember(
                    uiState,
                    viewModel,
                    screenWidth,
                    pagerState,
                    coroutineScope,
                    tapPagingEnabled,
                    listState,
                    screenHeight,
                    scrollState
                ) {
                    // This gesture receives no selectionMode, and its pointerInput is keyed only
                    // on contentLoaded, so taps here do not depend on the selection state.
                    ScrollModeTapGesture(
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
                        pages
                    )
                }
                val tapModifier = paddingModifier2.pointerInput(chapterState.contentLoaded, scrollTapGesture)
                // Rebuilt only when uiState or readerColors change; the search, match-index,
                // highlight and flag holders are passed as holders, so their current values are
                // read when the items are built.
                val chapterItems = remember(uiState, readerColors) {
                    ScrollChapterItems(
                        uiState,
                        searchMatches,
                        currentMatchIndex,
                        readerColors,
                        highlights,
                        showSearchHighlight
                    )
                }
                // The same listState is also handed to the tap gesture, so the gesture and the
                // list share one scroll position.
                LazyColumn(
                    modifier = tapModifier,
                    state = listState,
                    content = chapterItems
                )
            }
        }
    }
}
