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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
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
 * The reader's LocalTextToolbar outside selection mode: a selection's menu is drawn by SelectionMenu at [menuRect];
 * 听书 and 引用 copy the selection (the clipboard then holds it) and run the callbacks the reader sets.
 */
class ReaderTextToolbar : TextToolbar {
    val menuRect = mutableStateOf<Rect?>(null)
    private var onCopyRequested: (() -> Unit)? = null
    private var onSelectAllRequested: (() -> Unit)? = null
    private var onReadAloud: () -> Unit = {}
    private var onQuote: () -> Unit = {}

    /** Where reading starts in the chapter text: nothing tells the selection's offset, so its first sentence. */
    var selectionStart: Int = 0

    override val status: TextToolbarStatus
        get() = if (menuRect.value != null) TextToolbarStatus.Shown else TextToolbarStatus.Hidden

    override fun showMenu(
        rect: Rect,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?,
    ) {
        this.onCopyRequested = onCopyRequested
        this.onSelectAllRequested = onSelectAllRequested
        menuRect.value = rect
    }

    override fun hide() {
        menuRect.value = null
    }

    fun setOnReadAloud(action: () -> Unit) {
        onReadAloud = action
    }

    fun setOnQuote(action: () -> Unit) {
        onQuote = action
    }

    fun copy() {
        onCopyRequested?.invoke()
        hide()
    }

    fun selectAll() {
        onSelectAllRequested?.invoke()
    }

    fun readAloud() {
        copy()
        onReadAloud()
    }

    fun quote() {
        onCopyRequested?.invoke()
        hide()
        onQuote()
    }

    /** The copied selection as a note's quote (its offsets are found in the chapter when the note is saved). */
    fun createNote(context: Context): SelectionNote? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val quote = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)?.toString()
        return if (quote.isNullOrBlank()) null else NoteDraft("", -1, -1, quote)
    }
}

/** Splits the display text into pages of the page view: its width less the side padding, its height less the title and footer. */
fun paginateText(
    text: String, widthPx: Float, paddingPx: Float, heightPx: Float, edgePx: Float, measurer: TextMeasurer,
    context: Context, settings: ReaderSettings,
): List<String> =
    UiHelpers.wrapTextLines(text, settings.fontSize, settings.lineSpacing, (widthPx - 2 * paddingPx).toInt(), (heightPx - edgePx).toInt(), measurer)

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
/** The chapter's views: spinner, error with 重试, the pager, the continuous list, or the one-chapter scroll. */
@Composable
fun ReaderPages(
    showLoading: Boolean, showError: Boolean, pages: MutableState<List<String>>, pagerState: PagerState,
    horizontalPadding: Dp, uiState: State<ReaderUiState>, viewModel: ReaderViewModel, widthPx: Float,
    scope: CoroutineScope, continuous: Boolean, listState: LazyListState, heightPx: Float, scrollState: ScrollState,
    palette: ReaderPalette, isPaginating: MutableState<Boolean>, openAtLastPage: MutableState<Boolean>,
    speechSegments: MutableState<List<SentenceSpan>>, sentenceTexts: MutableState<List<String>>, highlights: X.t_2,
    speechActive: MutableState<Boolean>, selectionMode: MutableState<Boolean>, displayText: String,
    textFieldValue: MutableState<TextFieldValue>,
) {
    val state = uiState.value
    val settings = state.settings
    val textStyle = TextStyle(color = palette.textColor, fontSize = settings.fontSize.sp, lineHeight = settings.lineSpacing.em)
    // Taps turn pages or toggle the menu (handleSeekGesture); selection mode leaves taps to the text field.
    val tap = Modifier.pointerInput(continuous, settings.pageMode, selectionMode.value) {
        if (!selectionMode.value) detectTapGestures { offset ->
            ReaderSpeechContent.handleSeekGesture(
                viewModel, widthPx, uiState, pagerState, scope, openAtLastPage, continuous, scrollState, listState,
                heightPx, pages, offset.x,
            )
        }
    }
    when {
        showLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        showError -> Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
            Text(state.error ?: "加载失败", color = palette.textColor)
            TextButton(onClick = { viewModel.jumpToChapter(state.chapterId) }) { Text("重试") }
        }
        settings.pageMode == 1 -> if (pages.value.isEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        } else {
            HorizontalPager(pagerState, tap.fillMaxSize().padding(horizontal = horizontalPadding)) { page ->
                Column(Modifier.fillMaxSize().padding(vertical = 12.dp)) {
                    Text(state.chapterTitle, color = palette.textColor.copy(alpha = 0.55f), maxLines = 1, style = MaterialTheme.typography.bodySmall)
                    SelectionContainer(Modifier.weight(1f)) { Text(pages.value.getOrNull(page).orEmpty(), style = textStyle) }
                    Text("${page + 1}/${pages.value.size}", color = palette.textColor.copy(alpha = 0.45f), style = MaterialTheme.typography.labelSmall)
                }
            }
        }
        continuous -> LazyColumn(tap.fillMaxSize().padding(horizontal = horizontalPadding), state = listState) {
            items(state.chapters, key = { it.id }) { chapter ->
                Text(chapter.title, color = palette.textColor, style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(vertical = 14.dp))
                SelectionContainer { Text(chapter.content, style = textStyle) }
            }
        }
        else -> Column(tap.fillMaxSize().verticalScroll(scrollState).padding(horizontal = horizontalPadding)) {
            Spacer(Modifier.height(14.dp))
            Text(state.chapterTitle, color = palette.textColor, style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.height(16.dp))
            if (selectionMode.value) {
                BasicTextField(textFieldValue.value, { textFieldValue.value = it }, Modifier.fillMaxWidth(), readOnly = true, textStyle = textStyle)
            } else {
                SelectionContainer { Text(displayText, style = textStyle) }
            }
            Spacer(Modifier.height(28.dp))
        }
    }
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

/** The menu's bottom panel: 目录, 上一章 / 下一章, 听书, 搜索, 分享 and 标注 (selection mode). */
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
                TextButton(onClick = { viewModel.openPreviousChapter() }, enabled = state.prevChapter() != null) { Text("上一章") }
                TextButton(onClick = { scope.launch { drawerState.open() } }) { Text("目录") }
                TextButton(onClick = { viewModel.openNextChapter() }, enabled = state.nextChapter() != null) { Text("下一章") }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                TextButton(onClick = {
                    if (isSpeaking.value) {
                        isSpeaking.value = false
                    } else {
                        ReaderSpeechContent.updateSegments(
                            speechSegments, sentenceTexts, speechChapterId, sentenceIndex, isSpeaking, speechActive,
                            textToSpeech, viewModel, uiState, 0, displayText, state.chapterId,
                        )
                    }
                }) { Text(if (isSpeaking.value) "停止听书" else "听书") }
                TextButton(onClick = { showSearchSheet.value = true }) { Text("搜索") }
                TextButton(onClick = { showShareSheet.value = true }) { Text("分享") }
                // Selection mode exists in the one-chapter scroll only (ReaderSpeechContent leaves it elsewhere).
                TextButton(onClick = { selectionMode.value = !selectionMode.value }, enabled = !continuous && state.settings.pageMode != 1) {
                    Text(if (selectionMode.value) "退出标注" else "标注")
                }
            }
        }
    }
}

/** The bar over the bottom panel: 目录, 章评 › and 段评 ›. */
@Composable
fun ReaderFloatingBar(onOpenCatalog: () -> Unit, uiState: State<ReaderUiState>, showChapterComment: MutableState<Boolean>, showCommentList: MutableState<Boolean>) {
    Surface(tonalElevation = 6.dp) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onOpenCatalog) { Text("目录") }
            TextButton(onClick = { showChapterComment.value = true }) { Text("章评 ›") }
            TextButton(onClick = { showCommentList.value = true }) { Text("段评 ›") }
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
            TextButton(onClick = onCopy) { Text("复制") }
            TextButton(onClick = onReadAloud) { Text("听书") }
            TextButton(onClick = { onHighlight(items.firstOrNull() as? Int) }) { Text("高亮") }
            TextButton(onClick = onQuote) { Text("笔记") }
            TextButton(onClick = onClear) { Text("取消") }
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

/** Runs the pending action and closes the dialog. */
@Composable
fun ConfirmActionButton(pendingAction: MutableState<Any?>, showConfirmDialog: MutableState<Boolean>) {
    TextButton(onClick = {
        @Suppress("UNCHECKED_CAST")
        (pendingAction.value as? () -> Unit)?.invoke()
        pendingAction.value = null
        showConfirmDialog.value = false
    }) { Text("确定") }
}

@Composable
fun ConfirmDialogTitle() {
    Text("确认")
}

@Composable
fun ConfirmDialogText(uiState: State<ReaderUiState>) {
    Text(uiState.value.chapterTitle)
}
