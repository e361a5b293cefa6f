/*
 * Renders the reader screen inside a BoxWithConstraints scope and drives tap navigation and
 * sentence-by-sentence speech playback. Content reads the shared ReaderUiState and the
 * MutableState holders passed to the constructor. It formats and paginates the chapter, hands it
 * to ReaderPages, then layers menus, bars, sheets and dialogs whose visibility those holders
 * control. The companion functions take the same holders: handleSeekGesture dispatches taps to
 * advanceSegment or rewindSegment, and updateSegments splits text with splitSentences before
 * speakCurrentSegment plays one sentence at a time. Each finished utterance posts back through
 * handler to raise sentenceIndex and speak the next one, so playback needs the engine that
 * Content's DisposableEffect creates.
 */
package app.reader

import android.content.Context
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalTextToolbar
import app.ui.content.erased
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telvanix.reader.data.api.SegmentCommentItem
import dialogs.CommentInputDialog
import dialogs.CommentListDialog
import dialogs.ParagraphCommentsDialog
import dialogs.QuoteNoteDialog
import format.formatChapterText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import palette.ReaderPalette

/**
 * Content of the reader's BoxWithConstraints: text pages, menus, speech playback and dialogs.
 */
class ReaderSpeechContent(
    private val panelHeight: Dp,
    private val onBack: () -> Unit,
    private val onOpenCatalog: () -> Unit,
    private val drawerState: K.w0_2,
    private val uiState: State<ReaderUiState>,
    private val textToSpeech: MutableState<TextToSpeech?>,
    private val textFieldValue: MutableState<TextFieldValue>,
    private val selectionMode: MutableState<Boolean>,
    private val isSpeaking: MutableState<Boolean>,
    private val speechSegments: MutableState<List<SentenceSpan>>,
    private val sentenceIndex: MutableState<Int>,
    private val speechChapterId: MutableState<String?>,
    private val sentenceTexts: MutableState<List<String>>,
    private val speechActive: MutableState<Boolean>,
    private val quoteChapterId: MutableState<String?>,
    private val selectedQuote: MutableState<SelectionNote?>,
    private val searchQuery: MutableState<String>,
    private val searchResults: MutableState<List<Any>>,
    private val searchLoading: MutableState<Boolean>,
    private val showShareSheet: MutableState<Boolean>,
    private val showSearchSheet: MutableState<Boolean>,
    private val showChapterComment: MutableState<Boolean>,
    private val showCommentList: MutableState<Boolean>,
    private val selectionItems: MutableState<List<Any>>,
    private val selectedParagraph: MutableState<Pair<Int, String>?>,
    private val showConfirmDialog: MutableState<Boolean>,
    private val pendingAction: MutableState<Any?>,
    private val coroutineScope: CoroutineScope,
    private val highlights: X.t_2,
    private val context: Context,
    private val handler: Handler,
    private val bookId: String,
    private val textToolbar: ReaderTextToolbar,
    private val viewModel: ReaderViewModel,
    private val palette: ReaderPalette,
    private val systemTextToolbar: TextToolbar
) {

    // Must be called from the reader's BoxWithConstraints so maxWidth and maxHeight are available.
    // It reads uiState.value many times, so any change to the reader state recomposes the whole
    // body.
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun BoxWithConstraintsScope.Content() {
        val density = LocalDensity.current
        val widthPx = with(density) { maxWidth.toPx() }
        val heightPx = with(density) { maxHeight.toPx() }
        val panelHeightPx = with(density) { panelHeight.toPx() }
        // Pixel values are converted once per composition with the current density so that
        // pagination and scroll steps work in the same units as the measured layout.
        val edgePx = with(density) { 64.dp.toPx() }
        val scrollState = rememberScrollState()
        val listState = rememberLazyListState()
        // Continuous scrolling applies only when pageMode is 0; in pageMode 1 the continuousScroll
        // setting is ignored.
        val continuous = uiState.value.settings.continuousScroll && uiState.value.settings.pageMode == 0

        val content = uiState.value.content
        // Reformats only when the content or one of the two formatting settings changes, so
        // unrelated state updates do not rebuild the chapter string.
        val displayText = remember(content, uiState.value.settings.indentFirstLine, uiState.value.settings.paraSpacing) {
            formatChapterText(uiState.value.settings.indentFirstLine, uiState.value.content, uiState.value.settings.paraSpacing)
        }

        // Syncs the text field with the formatted text only outside selection mode, so a user's
        // active selection is not replaced while they are selecting.
        LaunchedEffect(displayText, selectionMode.value) {
            if (!selectionMode.value) {
                textFieldValue.value = TextFieldValue(displayText)
            }
        }
        // Selection mode is turned off in continuous and paged modes, so it stays on only in the
        // plain single-scroll layout.
        LaunchedEffect(uiState.value.settings.pageMode, continuous) {
            if (continuous || uiState.value.settings.pageMode == 1) {
                selectionMode.value = false
            }
        }

        // The read-aloud callback is set again on every composition, so it always captures the
        // current displayText and holders.
        textToolbar.setOnReadAloud {
            ClipboardPasteAction(
                textToolbar, context, null, displayText, viewModel, isSpeaking, uiState.erased(), speechSegments,
                sentenceTexts, speechChapterId, sentenceIndex, speechActive, textToSpeech
            ).invoke()
        }
        // Records which chapter the quote came from so the dialog further down saves it against
        // that chapter even if the reader moves on.
        textToolbar.setOnQuote {
            quoteChapterId.value = uiState.value.chapterId
            selectedQuote.value = textToolbar.createNote(context)
        }

        val textMeasurer = rememberTextMeasurer()
        val pages = remember { mutableStateOf<List<String>>(emptyList()) }
        val isPaginating = remember { mutableStateOf(false) }
        // Repaginates when the text, mode, font size, line spacing or box size changes;
        // panelHeightPx and edgePx are read here but are not keys, so changing only those does not
        // trigger a new pagination.
        LaunchedEffect(
            displayText,
            uiState.value.settings.pageMode,
            uiState.value.settings.fontSize,
            uiState.value.settings.lineSpacing,
            widthPx,
            heightPx
        ) {
            // isPaginating is set around the call so ReaderPages can tell a recalculation in
            // progress from a real empty result.
            isPaginating.value = true
            pages.value = paginateText(displayText, widthPx, panelHeightPx, heightPx, edgePx, textMeasurer, context, uiState.value.settings)
            isPaginating.value = false
        }

        // The page-count lambda reads pages.value, so the pager follows each new pagination
        // without being recreated.
        val pagerState = rememberPagerState { pages.value.size }
        // Set when going back a chapter so the new chapter opens on its last page
        val openAtLastPage = remember { mutableStateOf(false) }

        // Switching reading mode cancels any pending jump to the last page and resets the position
        // of whichever scroller the new mode uses.
        LaunchedEffect(uiState.value.settings.pageMode) {
            openAtLastPage.value = false
            if (uiState.value.settings.pageMode == 1) {
                pagerState.scrollToPage(0)
            } else if (continuous) {
                listState.scrollToItem(0)
            } else {
                scrollState.scrollTo(0)
            }
        }
        // On chapter change the pager and plain scroll go back to the top, unless rewindSegment
        // has asked to open the new chapter on its last page. Continuous mode keeps its list
        // position here.
        LaunchedEffect(uiState.value.chapterId) {
            if (!openAtLastPage.value) {
                pagerState.scrollToPage(0)
                if (!continuous) {
                    scrollState.scrollTo(0)
                }
            }
        }
        // Completes the last-page jump once the new chapter's pages exist. For example, if
        // pagination yields 12 pages it scrolls to index 11 and clears the flag so later
        // repaginations stay on the current page.
        LaunchedEffect(pages.value) {
            if (openAtLastPage.value && pages.value.isNotEmpty()) {
                pagerState.scrollToPage(pages.value.size - 1)
                openAtLastPage.value = false
            }
        }
        // Entering continuous mode restores the list to the paragraph the view model reports as
        // current.
        LaunchedEffect(continuous) {
            if (continuous) {
                listState.scrollToItem(viewModel.currentParagraphIndex())
            }
        }
        // A jump target is turned into a list index by the view model; a null target does nothing.
        LaunchedEffect(uiState.value.jumpTarget) {
            uiState.value.jumpTarget?.let { listState.scrollToItem(viewModel.paragraphIndexOf(it)) }
        }

        val savedScrollIndex = remember { mutableStateOf<Int?>(null) }
        // While pendingScroll is true the first visible item is saved, and once it turns false the
        // list returns there. Before anything is saved the index is null and nothing is restored.
        LaunchedEffect(uiState.value.pendingScroll) {
            if (uiState.value.pendingScroll) {
                savedScrollIndex.value = listState.firstVisibleItemIndex
            } else {
                savedScrollIndex.value?.let { listState.scrollToItem(it) }
            }
        }
        // Runs once on first composition as well as on every later change of either reading-mode
        // setting.
        LaunchedEffect(uiState.value.settings.continuousScroll, uiState.value.settings.pageMode) {
            viewModel.onReadingModeChanged()
        }
        // Each change of the query relaunches this effect, which cancels the search coroutine
        // started for the previous query.
        LaunchedEffect(searchQuery.value) {
            viewModel.search(searchQuery, searchResults, searchLoading)
        }

        // Keyed on Unit, so one engine lives for as long as this content stays in composition and
        // is published through textToSpeech for the other functions.
        DisposableEffect(Unit) {
            val engine = TextToSpeech(context) { }
            engine.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {}

                // Utterance callbacks may arrive on a thread other than the one the UI runs on;
                // posting to handler moves the state change and the next speak call onto that
                // handler's thread.
                override fun onDone(utteranceId: String?) {
                    handler.post {
                        // Checking isSpeaking after the post means a stop that arrives between the
                        // utterance ending and the posted block running keeps the index from
                        // advancing.
                        if (isSpeaking.value) {
                            sentenceIndex.value = sentenceIndex.value + 1
                            speakCurrentSegment(textToSpeech, sentenceTexts, sentenceIndex, viewModel, isSpeaking, uiState)
                        }
                    }
                }

                override fun onError(utteranceId: String?) {}
            })
            textToSpeech.value = engine
            // Clearing textToSpeech after shutdown makes speakCurrentSegment return early for any
            // callback that arrives later.
            onDispose {
                engine.stop()
                engine.shutdown()
                textToSpeech.value = null
            }
        }

        // Keyed on the engine being non-null as well, so speech that was requested before the
        // engine existed starts once it appears. It speaks only when the segments belong to the
        // chapter now on screen.
        LaunchedEffect(isSpeaking.value, uiState.value.chapterId, textToSpeech.value != null) {
            if (!isSpeaking.value) {
                textToSpeech.value?.stop()
            } else if (speechChapterId.value == uiState.value.chapterId) {
                speakCurrentSegment(textToSpeech, sentenceTexts, sentenceIndex, viewModel, isSpeaking, uiState)
            }
        }

        // The loading and error states show only while there is nothing to display, so a reload
        // keeps the existing text visible instead of replacing it with a spinner.
        val showLoading = uiState.value.isLoading &&
            (if (uiState.value.useParagraphs) uiState.value.paragraphs.isEmpty() else uiState.value.content.isEmpty())
        val showError = uiState.value.error != null &&
            (if (uiState.value.useParagraphs) uiState.value.paragraphs.isEmpty() else uiState.value.content.isEmpty())

        // In selection mode the system toolbar serves the text field, otherwise the reader's own
        // toolbar, whose menuRect drives SelectionMenu below.
        CompositionLocalProvider(LocalTextToolbar provides (if (selectionMode.value) systemTextToolbar else textToolbar)) {
            ReaderPages(
                showLoading, showError, pages, pagerState, panelHeight, uiState, viewModel, widthPx,
                coroutineScope, continuous, listState, heightPx, scrollState, palette, isPaginating,
                openAtLastPage, speechSegments, sentenceIndex, highlights, speechActive, selectionMode,
                displayText, textFieldValue
            )
        }

        // The custom menu is drawn only while the toolbar has set a menu rectangle; hide() is
        // expected to clear it.
        textToolbar.menuRect.value?.let { rect ->
            SelectionMenu(
                rect,
                { textToolbar.copy() },
                { textToolbar.selectAll() },
                { textToolbar.readAloud() },
                { textToolbar.quote() },
                { textToolbar.hide() }
            )
        }

        // Drawn after the pages and before the controls, so the tint covers the text but not the
        // bars.
        if (uiState.value.settings.blueLightFilter) {
            Box(Modifier.fillMaxSize().background(Color(0xFFFFB43C).copy(alpha = 0.12f)))
        }

        // The top bar slides in from above (negative offset) and the bottom panel from below; both
        // follow controlsVisible.
        Box(Modifier.fillMaxSize()) {
            AnimatedVisibility(
                visible = uiState.value.controlsVisible,
                modifier = Modifier.align(Alignment.TopCenter).padding(horizontal = 12.dp),
                enter = fadeIn(tween(220)) + slideInVertically(tween(260, easing = FastOutSlowInEasing)) { -it },
                exit = fadeOut(tween(180)) + slideOutVertically(tween(200, easing = FastOutSlowInEasing)) { -it }
            ) {
                ReaderTopBar(onBack, uiState)
            }
            AnimatedVisibility(
                visible = uiState.value.controlsVisible,
                modifier = Modifier.align(Alignment.BottomCenter).padding(horizontal = 12.dp),
                enter = fadeIn(tween(220)) + slideInVertically(tween(260, easing = FastOutSlowInEasing)) { it },
                exit = fadeOut(tween(180)) + slideOutVertically(tween(200, easing = FastOutSlowInEasing)) { it }
            ) {
                ReaderBottomPanel(
                    coroutineScope, drawerState, viewModel, uiState, continuous, displayText, context,
                    isSpeaking, textToSpeech, speechSegments, sentenceIndex, speechChapterId, sentenceTexts,
                    speechActive, showShareSheet, searchQuery, searchResults, showSearchSheet, selectionMode,
                    textFieldValue
                )
            }
        }

        // Uses the same controlsVisible flag, with 92 dp of bottom padding so the floating bar
        // sits above the bottom panel.
        AnimatedVisibility(
            visible = uiState.value.controlsVisible,
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 92.dp),
            enter = fadeIn(tween(220)) + slideInVertically(tween(260, easing = FastOutSlowInEasing)) { it },
            exit = fadeOut(tween(180)) + slideOutVertically(tween(200, easing = FastOutSlowInEasing)) { it }
        ) {
            ReaderFloatingBar(onOpenCatalog, uiState, showChapterComment, showCommentList)
        }

        // The actions show only for a non-empty selection; a collapsed cursor has min equal to
        // max.
        val showSelectionActions = selectionMode.value &&
            textFieldValue.value.selection.min < textFieldValue.value.selection.max
        SelectionActionBar(
            showSelectionActions,
            selectionItems.value,
            { copySelectedText(context, textFieldValue.value) },
            {
                // Starts speech from the first selected character by finding the sentence that
                // contains it, then leaves selection mode.
                updateSegments(
                    speechSegments, sentenceTexts, speechChapterId, sentenceIndex, isSpeaking, speechActive,
                    textToSpeech, viewModel, uiState, textFieldValue.value.selection.min, displayText,
                    uiState.value.chapterId
                )
                selectionMode.value = false
            },
            { color ->
                addHighlight(
                    coroutineScope, highlights, bookId, uiState.value.chapterId, displayText,
                    textFieldValue.value.selection, color, context
                )
            },
            { selectedQuote.value = createSelectionNote(context, uiState.value, textFieldValue.value) },
            { textFieldValue.value = textFieldValue.value.copy(selection = TextRange.Zero) }
        )

        if (uiState.value.showActionSheet) {
            ModalBottomSheet(onDismissRequest = viewModel::dismissActionSheet) {
                ReaderActionSheetContent(viewModel, uiState)
            }
        }

        if (showSearchSheet.value) {
            ModalBottomSheet(onDismissRequest = { showSearchSheet.value = false }) {
                SearchSheetContent(viewModel, searchQuery, searchResults, searchLoading, showSearchSheet)
            }
        }

        if (showShareSheet.value) {
            // Builds the share text from the book title placed between two bracket characters, a
            // newline, and at most the first 600 characters of the current text.
            val shareText = "\u300a" + uiState.value.bookTitle + "\u300b\n" + viewModel.currentText().take(600)
            ModalBottomSheet(onDismissRequest = { showShareSheet.value = false }) {
                ShareSheetContent(shareText, showShareSheet)
            }
        }

        // The second callback closes the input dialog and opens the comment list, so the two
        // dialogs are never shown together through these callbacks.
        if (showChapterComment.value) {
            CommentInputDialog(
                bookId,
                uiState.value.chapterId,
                { showChapterComment.value = false },
                {
                    showChapterComment.value = false
                    showCommentList.value = true
                }
            )
        }

        if (showCommentList.value) {
            // A chapter with no entry in segmentComments shows an empty list rather than failing.
            val comments = uiState.value.segmentComments[uiState.value.chapterId] ?: emptyList()
            CommentListDialog(
                comments,
                { showCommentList.value = false },
                { index, text -> selectedParagraph.value = index to text },
                {
                    showCommentList.value = false
                    showChapterComment.value = true
                }
            )
        }

        // Choosing a paragraph in the list sets this pair, which opens the paragraph dialog;
        // setting it back to null closes the dialog.
        selectedParagraph.value?.let { (paragraphIndex, paragraphText) ->
            val comments = uiState.value.segmentComments[uiState.value.chapterId] ?: emptyList()
            // Only comments whose paragraphIndex matches the chosen paragraph are passed on, taken
            // from the same per-chapter list as the comment list dialog.
            val paragraphComments = comments.filter { it.paragraphIndex == paragraphIndex }
            ParagraphCommentsDialog(
                uiState.value.chapterId,
                paragraphIndex,
                paragraphText,
                paragraphComments,
                { selectedParagraph.value = null },
                { comment: SegmentCommentItem -> viewModel.likeComment(uiState.value.chapterId, comment) },
                { comment: SegmentCommentItem -> viewModel.deleteComment(comment) },
                { input: String -> viewModel.postParagraphComment(uiState.value.chapterId, paragraphIndex, paragraphText, input) },
                { input: String, replyTo: SegmentCommentItem ->
                    viewModel.replyParagraphComment(uiState.value.chapterId, paragraphIndex, paragraphText, input, replyTo)
                }
            )
        }

        // Uses the chapter captured when the quote was made and falls back to the current chapter.
        // Both holders are cleared on dismiss and on save, so a later quote starts clean.
        selectedQuote.value?.let { note ->
            val chapterId = quoteChapterId.value ?: uiState.value.chapterId
            QuoteNoteDialog(
                note,
                {
                    selectedQuote.value = null
                    quoteChapterId.value = null
                },
                { input: String ->
                    viewModel.saveQuoteNote(chapterId, note, input)
                    selectedQuote.value = null
                    quoteChapterId.value = null
                }
            )
        }

        // Dismissing clears pendingAction so a stale action cannot run the next time the dialog
        // opens.
        if (showConfirmDialog.value) {
            AlertDialog(
                onDismissRequest = {
                    pendingAction.value = null
                    showConfirmDialog.value = false
                },
                confirmButton = { ConfirmActionButton(pendingAction, showConfirmDialog) },
                title = { ConfirmDialogTitle() },
                text = { ConfirmDialogText(uiState) }
            )
        }
    }

    // These functions keep no state of their own; every holder they read or change is passed in by
    // the caller.
    companion object {

        /**
         * Splits the width into thirds. For width 900, a tap at x 200 (below 300) rewinds, a tap
         * at 700 (above 600) advances, and a tap at 450 toggles the controls. While controls are
         * visible, any tap only hides them and the settings panel.
         */
        @JvmStatic
        fun handleSeekGesture(
            viewModel: ReaderViewModel,
            width: Float,
            uiState: State<ReaderUiState>,
            pagerState: PagerState,
            scope: CoroutineScope,
            openAtLastPage: MutableState<Boolean>,
            continuous: Boolean,
            scrollState: ScrollState,
            listState: LazyListState,
            pageHeight: Float,
            pages: MutableState<List<String>>,
            tapX: Float
        ) {
            if (uiState.value.controlsVisible) {
                viewModel.uiState.update { it.copy(controlsVisible = false, settingsVisible = false) }
            } else if (tapX < width / 3f) {
                rewindSegment(pageHeight, uiState, openAtLastPage, scope, viewModel, scrollState, listState, pagerState, continuous)
            } else if (tapX > 2f * width / 3f) {
                advanceSegment(pageHeight, uiState, pages, scope, viewModel, scrollState, listState, pagerState, continuous)
            } else {
                viewModel.uiState.update { it.copy(controlsVisible = !it.controlsVisible, settingsVisible = false) }
            }
        }

        /**
         * Moves forward by one screen and opens the next chapter when the current one is used up.
         */
        @JvmStatic
        fun advanceSegment(
            pageHeight: Float,
            uiState: State<ReaderUiState>,
            pages: MutableState<List<String>>,
            scope: CoroutineScope,
            viewModel: ReaderViewModel,
            scrollState: ScrollState,
            listState: LazyListState,
            pagerState: PagerState,
            continuous: Boolean
        ) {
            if (uiState.value.settings.pageMode == 1) {
                // In paged mode the last page is size - 1; a tap there goes to the next chapter
                // instead of turning the page.
                if (pagerState.currentPage < pages.value.size - 1) {
                    scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                } else {
                    viewModel.openNextChapter()
                }
            } else if (continuous) {
                // Continuous mode scrolls by pixels and never changes chapter from here.
                scope.launch { listState.animateScrollBy(pageHeight) }
            } else {
                val maxValue = scrollState.maxValue
                // The scroll moves by pageHeight but is clamped to maxValue. For example, value
                // 1500, pageHeight 800 and maxValue 2000 go to 2000, and the next tap opens the
                // next chapter. A maxValue of Int.MAX_VALUE also takes the next-chapter branch.
                if (maxValue != Int.MAX_VALUE && scrollState.value < maxValue) {
                    scope.launch {
                        scrollState.animateScrollTo((scrollState.value + pageHeight.toInt()).coerceAtMost(maxValue))
                    }
                } else {
                    viewModel.openNextChapter()
                }
            }
        }

        /**
         * Mirrors advanceSegment backwards and can open the previous chapter at its last page in
         * paged mode.
         */
        @JvmStatic
        fun rewindSegment(
            pageHeight: Float,
            uiState: State<ReaderUiState>,
            openAtLastPage: MutableState<Boolean>,
            scope: CoroutineScope,
            viewModel: ReaderViewModel,
            scrollState: ScrollState,
            listState: LazyListState,
            pagerState: PagerState,
            continuous: Boolean
        ) {
            if (uiState.value.settings.pageMode == 1) {
                if (pagerState.currentPage > 0) {
                    scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
                } else {
                    // The flag is set before the chapter request so the chapter-change effect in
                    // Content does not reset the pager to page 0.
                    openAtLastPage.value = true
                    // When there is no previous chapter the flag is cleared at once, so it cannot
                    // cause a jump to the end of some later chapter.
                    if (!viewModel.openPreviousChapter()) {
                        openAtLastPage.value = false
                    }
                }
            } else if (continuous) {
                scope.launch { listState.animateScrollBy(-pageHeight) }
            } else if (scrollState.value > 0) {
                // Clamped at 0. For example, value 500 with pageHeight 800 scrolls to 0, and only
                // a tap made at 0 opens the previous chapter.
                scope.launch { scrollState.animateScrollTo((scrollState.value - pageHeight.toInt()).coerceAtLeast(0)) }
            } else {
                // Unlike the paged branch, this does not request the last position, so the
                // previous chapter opens wherever the chapter-change effect puts it.
                viewModel.openPreviousChapter()
            }
        }

        /**
         * Speaks the sentence at sentenceIndex, or handles the end of the list. It is called by
         * updateSegments, by the engine's onDone callback after raising the index, and by
         * Content's speech effect.
         */
        @JvmStatic
        fun speakCurrentSegment(
            textToSpeech: MutableState<TextToSpeech?>,
            sentenceTexts: MutableState<List<String>>,
            sentenceIndex: MutableState<Int>,
            viewModel: ReaderViewModel,
            isSpeaking: MutableState<Boolean>,
            uiState: State<ReaderUiState>
        ) {
            // Returns without doing anything until the engine exists and after it has been
            // disposed.
            val tts = textToSpeech.value ?: return
            val texts = sentenceTexts.value
            val index = sentenceIndex.value
            // An index past the end means the chapter is finished. The index is reset to 0 before
            // the next chapter opens; Content's speech effect speaks again only once
            // speechChapterId matches the new chapter.
            if (index >= texts.size) {
                if (viewModel.uiState.value.nextChapter() != null) {
                    sentenceIndex.value = 0
                    viewModel.openNextChapter()
                } else {
                    // With no next chapter, playback ends by clearing isSpeaking and stopping the
                    // engine.
                    isSpeaking.value = false
                    tts.stop()
                }
                return
            }
            // The rate is set before every utterance, so a rate change in settings applies from
            // the next sentence.
            tts.setSpeechRate(uiState.value.settings.ttsRate)
            // QUEUE_FLUSH drops anything still queued, so only one sentence is ever pending. The
            // utterance id carries the sentence index.
            tts.speak(texts[index], TextToSpeech.QUEUE_FLUSH, null, "utt_$index")
        }

        /** Splits [text] after sentence punctuation or line breaks; offsets point into [text]. */
        @JvmStatic
        fun splitSentences(text: String): List<SentenceSpan> {
            // Empty input yields an empty list before the regex is built.
            if (text.length == 0) return emptyList()
            // Splits with a lookbehind, so each punctuation mark or newline stays at the end of
            // the piece before it rather than being removed.
            val boundaryRegex = Regex("(?<=[\u3002\uff01\uff1f!?\uff1b;\\n])")
            val result = ArrayList<SentenceSpan>()
            var offset = 0
            // For "Hi! Ok?\nBye" the parts are "Hi!", " Ok?", "\n" and "Bye". They give spans
            // (0,3) "Hi!", (4,7) "Ok?" and (8,11) "Bye"; the newline-only part is skipped but its
            // length is still added to offset.
            for (part in boundaryRegex.split(text)) {
                val trimmed = part.trim()
                if (!trimmed.isBlank()) {
                    // indexOf finds where the trimmed text begins inside the part, which equals
                    // the number of leading whitespace characters, so start points at the first
                    // visible character in the full text.
                    val start = part.indexOf(trimmed) + offset
                    result.add(SentenceSpan(trimmed, start, start + trimmed.length))
                }
                // Offset grows by the untrimmed length of each part, blank parts included, so
                // later spans keep pointing at the right place in text.
                offset += part.length
            }
            return result
        }

        /**
         * Prepares speech for text starting at a character position and either speaks at once or
         * lets Content's speech effect start playback.
         */
        @JvmStatic
        fun updateSegments(
            speechSegments: MutableState<List<SentenceSpan>>,
            sentenceTexts: MutableState<List<String>>,
            speechChapterId: MutableState<String?>,
            sentenceIndex: MutableState<Int>,
            isSpeaking: MutableState<Boolean>,
            speechActive: MutableState<Boolean>,
            textToSpeech: MutableState<TextToSpeech?>,
            viewModel: ReaderViewModel,
            uiState: State<ReaderUiState>,
            position: Int,
            text: String,
            chapterId: String
        ) {
            // Blank text clears isSpeaking and leaves the previous segments, chapter id and index
            // unchanged.
            if (text.isBlank()) {
                isSpeaking.value = false
                return
            }
            val segs = splitSentences(text)
            speechSegments.value = segs
            sentenceTexts.value = segs.map { it.text }
            speechChapterId.value = chapterId
            // Picks the sentence whose half-open range [start, end) contains position. With the
            // spans above, position 5 selects "Ok?" at index 1.
            val idx = segs.indexOfFirst { position >= it.start && position < it.end }
            // A position that falls in whitespace between sentences matches no span and falls back
            // to the first sentence; for example, position 3 gives index 0.
            sentenceIndex.value = if (idx >= 0) idx else 0
            speechActive.value = true
            // If speech is already running, the new sentence is spoken directly. Otherwise,
            // setting isSpeaking relaunches Content's speech effect, which speaks because
            // speechChapterId was just set to this chapter.
            if (isSpeaking.value) {
                speakCurrentSegment(textToSpeech, sentenceTexts, sentenceIndex, viewModel, isSpeaking, uiState)
            } else {
                isSpeaking.value = true
            }
        }
    }
}
