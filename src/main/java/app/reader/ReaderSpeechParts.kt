// The parts ReaderSpeechContent calls that the tree lacks, written from that caller: the sentence spans of read
// aloud, the reader's own text toolbar, pagination, the page views, the menus' bars and sheets, and the view-model
// calls it makes under names ReaderViewModel does not have.
package app.reader

import android.content.ClipboardManager
import android.content.Context
import android.speech.tts.TextToSpeech
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.detectTapGestures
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.content.erased
import highlights.Highlight
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.platform.TextToolbarStatus
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import annotation.AnnotationEntity
import app.reader.ui2.IconComposables
import app.settings.ReaderSettings
import app.ui.helpers.UiHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import palette.ReaderPalette

/** One sentence of read aloud: its text and where it stands in the chapter text (end exclusive). */
data class SentenceSpan(val text: String, val start: Int, val end: Int)

/** A quote to write a note on: the reader's NoteDraft (chapter, offsets, quoted text). */
typealias SelectionNote = NoteDraft

/**
 * ReaderSpeechContent's name for the text toolbar SearchScreen makes, ToolbarController: a selection's menu
 * (SelectionMenu) is drawn at [menuRect]; its buttons run CallbackInvoker 0 copy, 1 select all, 2 read aloud, 3 quote.
 */
typealias ReaderTextToolbar = ToolbarController

@Suppress("UNCHECKED_CAST")
val ToolbarController.menuRect: MutableState<Rect?> get() = stateHolder as MutableState<Rect?>

/** Read aloud's action (CallbackInvoker 2). */
fun ToolbarController.setOnReadAloud(action: () -> Unit) = setReadAloudAction { action() }

/** The quote's action (CallbackInvoker 3): the selection is copied first, the note takes it from the clipboard. */
fun ToolbarController.setOnQuote(action: () -> Unit) = setQuoteAction { copyCallback?.invoke(); action() }

fun ToolbarController.copy() { CallbackInvoker(this, 0).invoke() }
fun ToolbarController.selectAll() { CallbackInvoker(this, 1).invoke() }
fun ToolbarController.readAloud() { CallbackInvoker(this, 2).invoke() }
fun ToolbarController.quote() { CallbackInvoker(this, 3).invoke() }

/** The copied selection as a note's quote (its offsets are found in the chapter when the note is saved). */
fun ToolbarController.createNote(context: Context): SelectionNote? {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val quote = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)?.toString()
    return if (quote.isNullOrBlank()) null else NoteDraft("", -1, -1, quote)
}

/** Content's name for LoadBitmapLambda: it splits the text into pages (page mode only), handed back as the list. */
fun paginateText(
    text: String, widthPx: Float, paddingPx: Float, heightPx: Float, edgePx: Float, measurer: TextMeasurer,
    context: Context, settings: ReaderSettings,
): List<String> {
    val pages = mutableStateOf<List<String>>(emptyList())
    LoadBitmapLambda(pages, text, widthPx, paddingPx, heightPx, edgePx, measurer, context, mutableStateOf(false), mutableStateOf(ReaderUiState(settings)), null)
        .invoke(null, null)
    return pages.value
}

internal fun copySelectedText(context: Context, value: TextFieldValue) = CopyOrShareAction(mutableStateOf(value), context).invoke()

/** Marks the selection of [text] as a highlight of [chapterId]: shown at once, then stored and pushed (persistBookmarkJob). */
fun addHighlight(
    scope: CoroutineScope, highlights: X.t_2, bookId: String, chapterId: String, text: String, selection: TextRange,
    color: Int?, context: Context,
) {
    if (selection.collapsed) return
    val entity = AnnotationEntity(
        "local-${System.currentTimeMillis()}", "main", bookId, chapterId, "highlight", selection.min, selection.max,
        text.substring(selection.min, selection.max), color, null, System.currentTimeMillis(),
    )
    highlights.add(entity)
    scope.launch { persistBookmarkJob(context, bookId, entity) }
}

/** The selection of the selection-mode field as a note's quote, or null for a bare caret. */
fun createSelectionNote(context: Context, state: ReaderUiState, value: TextFieldValue): SelectionNote? {
    val selection = value.selection
    if (selection.collapsed) return null
    return NoteDraft(state.chapterId, selection.min, selection.max, value.text.substring(selection.min, selection.max))
}

// ─── ReaderViewModel calls of ReaderSpeechContent ───
/** The item of the continuous list the reader is on: the open chapter among the loaded ones. */
internal fun ReaderViewModel.currentParagraphIndex(): Int = paragraphIndexOf(uiState.value.chapterId)

internal fun ReaderViewModel.paragraphIndexOf(chapterId: String): Int =
    uiState.value.chapters.indexOfFirst { it.id == chapterId }.coerceAtLeast(0)

/** A changed reading mode reloads the open chapter in the layout the settings now ask for. */
internal fun ReaderViewModel.onReadingModeChanged() {
    val s = uiState.value
    val continuous = s.settings.continuousScroll && s.settings.pageMode == 0
    if (s.chapterId.isNotBlank() && continuous != s.isContinuous) jumpToChapter(s.chapterId)
}

internal suspend fun ReaderViewModel.search(query: MutableState<String>, results: MutableState<List<Any>>, loading: MutableState<Boolean>) =
    SearchQueryJob(this, query, results, loading).run()

internal fun ReaderViewModel.dismissActionSheet() = uiState.update { it.copy(showActionSheet = false) }

/** Saves [input] as a note on the quote (blank input saves nothing); a quote without offsets is found in the chapter. */
internal fun ReaderViewModel.saveQuoteNote(chapterId: String, note: SelectionNote, input: String) {
    val text = input.trim()
    if (text.isEmpty()) return
    val start = if (note.start >= 0) note.start else uiState.value.content.indexOf(note.quote).coerceAtLeast(0)
    addHighlight(chapterId, start, start + note.quote.length, null, note.quote, text, null)
}

// ─── composables of ReaderSpeechContent ───
/**
 * ReaderSpeechContent's name for ReaderPageContent2 (the same 23 parameters; the State is collectAsState's, a
 * MutableState). Here also the effects of the reading views that Content lacks: the volume keys (AppFlags through
 * ActionCollector), the continuous list's edges (flowCollectJob2), a chosen chapter scrolled to in the list, and
 * progress saved with the neighbours prefetched when a chapter opens.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ReaderPages(
    showLoading: Boolean, showError: Boolean, pages: MutableState<List<String>>, pagerState: PagerState,
    horizontalPadding: Dp, uiState: State<ReaderUiState>, viewModel: ReaderViewModel, widthPx: Float,
    scope: CoroutineScope, continuous: Boolean, listState: LazyListState, heightPx: Float, scrollState: ScrollState,
    palette: ReaderPalette, isPaginating: MutableState<Boolean>, openAtLastPage: MutableState<Boolean>,
    speechSegments: MutableState<List<SentenceSpan>>, sentenceIndex: MutableState<Int>, highlights: X.t_2,
    speechActive: MutableState<Boolean>, selectionMode: MutableState<Boolean>, displayText: String,
    textFieldValue: MutableState<TextFieldValue>,
) {
    val state = uiState.value
    // MainActivity hands the volume keys to AppFlags while the reader is shown (FlagSetterLambda / FlagResetEffect);
    // StateCopyLambda copies volumeKeyPaging.
    LaunchedEffect(Unit, block = FlagSetterLambda(2, null).erased())
    DisposableEffect(Unit) { FlagResetEffect() }
    LaunchedEffect(state.settings.volumeKeyPaging, block = StateCopyLambda(uiState.erased(), null).erased())
    LaunchedEffect(continuous, state.settings.pageMode, heightPx) {
        collectReaderActions(uiState.erased(), pagerState, scope, viewModel, openAtLastPage, continuous, scrollState, listState, heightPx, pages.erased())
    }
    // restarted when chapters arrive, so a short first chapter whose end is already visible still loads the next one
    LaunchedEffect(listState, state.isContinuous, state.chapters.size) {
        flowCollectJob2(state.isContinuous, listState, viewModel)
    }
    LaunchedEffect(state.selectedId) {
        val id = state.selectedId ?: return@LaunchedEffect
        resolveQueryJob(listState, viewModel, uiState as MutableState<ReaderUiState>)
        viewModel.setCurrentChapter(id)
    }
    LaunchedEffect(state.chapterId, state.error) {
        // As ChapterTitleLoader does for an opened chapter: neighbours prefetched, progress saved.
        if (state.chapterId.isNotBlank() && state.error == null) {
            viewModel.prefetchAdjacentChapters(state.chapterId)
            viewModel.saveProgress(state.chapterId)
        }
        // Content's chapter reset (pager first) waits for a pager that is not laid out: the scroll view is reset here.
        if (state.settings.pageMode != 1 && !continuous) scrollState.scrollTo(0)
    }
    // The open chapter's 段评 (their counts in the 段评 list).
    LaunchedEffect(state.bookSlug, state.chapterId) {
        if (state.chapterId.isNotBlank()) viewModel.loadSegmentCommentCounts(state.chapterId)
    }
    ReaderPageContent2(
        showLoading, showError, pages, pagerState, horizontalPadding, uiState as MutableState<ReaderUiState>, viewModel,
        widthPx, scope, continuous, listState, heightPx, scrollState, palette, isPaginating, openAtLastPage,
        speechSegments, sentenceIndex, highlights as SnapshotStateList<Highlight>, speechActive, selectionMode,
        displayText, textFieldValue,
    )
}

/** The menu's top bar: back and the chapter's title. */
@Composable
fun ReaderTopBar(onBack: () -> Unit, uiState: State<ReaderUiState>) {
    Surface(Modifier.fillMaxWidth(), tonalElevation = 4.dp) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("返回") }
            Text(uiState.value.chapterTitle, modifier = Modifier.weight(1f), maxLines = 1)
        }
    }
}

/**
 * The menu's bottom panel: 上一章 / 下一章, 听书, 搜索, 分享, 设置, 标注 (selection mode) and the plugins' buttons; the
 * chapter, 听书 and 标注 buttons draw ui2 IconComposables (modes 2 / 3 / 4 / 5, tinted by their state).
 */
@Composable
fun ReaderBottomPanel(
    scope: CoroutineScope, drawerState: K.w0_2, viewModel: ReaderViewModel, uiState: State<ReaderUiState>,
    continuous: Boolean, displayText: String, context: Context, isSpeaking: MutableState<Boolean>,
    textToSpeech: MutableState<TextToSpeech?>, speechSegments: MutableState<List<SentenceSpan>>,
    sentenceIndex: MutableState<Int>, speechChapterId: MutableState<String?>, sentenceTexts: MutableState<List<String>>,
    speechActive: MutableState<Boolean>, showShareSheet: MutableState<Boolean>, searchQuery: MutableState<String>,
    searchResults: MutableState<List<Any>>, showSearchSheet: MutableState<Boolean>, selectionMode: MutableState<Boolean>,
    textFieldValue: MutableState<TextFieldValue>,
) {
    val state = uiState.value
    Surface(Modifier.fillMaxWidth(), tonalElevation = 4.dp) {
        Column {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                IconButton(onClick = { viewModel.openPreviousChapter() }, enabled = state.prevChapter() != null, content = IconComposables(state.prevChapter() != null, 2).erased())
                IconButton(onClick = { viewModel.openNextChapter() }, enabled = state.nextChapter() != null, content = IconComposables(state.nextChapter() != null, 3).erased())
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                // 听书 toggles reading the chapter aloud from its first sentence (TtsToggleAction).
                IconButton(onClick = {
                    TtsToggleAction(
                        isSpeaking, textToSpeech, viewModel, uiState.erased(), speechSegments, sentenceTexts, speechChapterId,
                        sentenceIndex, speechActive,
                    ).invoke()
                }, content = IconComposables(isSpeaking.value, 4).erased())
                TextButton(onClick = { showSearchSheet.value = true }) { Text("搜索") }
                TextButton(onClick = { showShareSheet.value = true }) { Text("分享") }
                // The settings panel (ReaderUiState.settingsVisible; a tap on the page closes it with the menu).
                TextButton(onClick = { viewModel.uiState.update { it.copy(settingsVisible = !it.settingsVisible) } }) { Text("设置") }
                // 划词标注 (NoteMarkAction): the one-chapter scroll only, a toast elsewhere.
                IconButton(
                    onClick = { NoteMarkAction(continuous, textFieldValue, displayText, context, uiState.erased(), selectionMode).invoke() },
                    content = IconComposables(selectionMode.value, 5).erased(),
                )
                app.note.PluginToolbarButtons(context)
            }
        }
    }
}

/** The bar over the bottom panel: 目录, 章评 › and 段评 › (CommentButtonFactory 6 / 5). */
@Composable
fun ReaderFloatingBar(onOpenCatalog: () -> Unit, uiState: State<ReaderUiState>, showChapterComment: MutableState<Boolean>, showCommentList: MutableState<Boolean>) {
    Surface(tonalElevation = 6.dp) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onOpenCatalog) { Text("目录") }
            TextButton(onClick = { showChapterComment.value = true }, content = CommentSheetLambdas.SHEET_LAMBDA_1.erased())
            TextButton(onClick = { showCommentList.value = true }, content = CommentSheetLambdas.SHEET_LAMBDA_6.erased())
        }
    }
}

/** The actions on a selection of selection mode: 复制, 听书, 高亮 (in the first of [items]' colours), 笔记, 取消. */
@Composable
fun SelectionActionBar(
    visible: Boolean, items: List<Any>, onCopy: () -> Unit, onReadAloud: () -> Unit, onHighlight: (Int?) -> Unit,
    onQuote: () -> Unit, onClear: () -> Unit,
) {
    if (!visible) return
    Surface(Modifier.fillMaxWidth(), tonalElevation = 6.dp) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            TextButton(onClick = onCopy, content = CommentItemLambdas.ITEM_LAMBDA_2.erased())
            TextButton(onClick = onReadAloud, content = CommentDialogLambdas.DIALOG_LAMBDA_0.erased())
            TextButton(onClick = { onHighlight(items.firstOrNull() as? Int) }) { Text("高亮") }
            TextButton(onClick = onQuote) { Text("笔记") }
            TextButton(onClick = onClear, content = CommentSheetLambdas.SHEET_LAMBDA_9.erased())
        }
    }
}

/** The action sheet: the book and chapter, closed by 关闭. */
@Composable
fun ReaderActionSheetContent(viewModel: ReaderViewModel, uiState: State<ReaderUiState>) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(uiState.value.bookTitle, style = MaterialTheme.typography.titleMedium)
        Text(uiState.value.chapterTitle, style = MaterialTheme.typography.bodySmall)
        TextButton(onClick = { viewModel.dismissActionSheet() }) { Text("关闭") }
    }
}

/** 书内搜索 in a sheet: a result jumps to its chapter and closes the sheet. */
@Composable
fun SearchSheetContent(
    viewModel: ReaderViewModel, searchQuery: MutableState<String>, searchResults: MutableState<List<Any>>,
    searchLoading: MutableState<Boolean>, showSearchSheet: MutableState<Boolean>,
) {
    SearchResults(searchQuery.value, { searchQuery.value = it }, searchResults.value, searchLoading.value, { item ->
        showSearchSheet.value = false
        viewModel.jumpToChapter((item as SearchMatch).chapterId)
    }, { showSearchSheet.value = false })
}

/** 分享到书友圈 in a sheet, closed once shared. */
@Composable
fun ShareSheetContent(shareText: String, showShareSheet: MutableState<Boolean>) {
    ShareBar(shareText) { showShareSheet.value = false }
}

/**
 * The confirm dialog's button; SearchScreen's dialog is the rest reminder (its pending action is the reading clock,
 * lastActiveTime): 好的，休息一下 (CommentButtonFactory 18) restarts the clock and closes it.
 */
@Composable
fun ConfirmActionButton(pendingAction: MutableState<Any?>, showConfirmDialog: MutableState<Boolean>) {
    TextButton(onClick = {
        pendingAction.value = System.currentTimeMillis()
        showConfirmDialog.value = false
    }, content = CommentButtonFactory(18).erased())
}

/** 休息一下吧 (CommentAction 4). */
@Composable
fun ConfirmDialogTitle() {
    CommentAction.ACTION_4.invoke(currentComposer, 0)
}

/** The minutes read (ScreenContentLambda 6). */
@Composable
fun ConfirmDialogText(uiState: State<ReaderUiState>) {
    app.ui.content.ScreenContentLambda(6, uiState.erased()).invoke(currentComposer, 0)
}
