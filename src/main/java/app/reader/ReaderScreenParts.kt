package app.reader

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DrawerState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.selection.TextSelection
import app.settings.ReaderSettings
import app.settings.ReaderSettingsRepository
import app.settings.update
import app.repository.BookRepository
import app.theme.ReaderTheme
import app.ui.content.erased
import app.ui.helpers.UiHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/** A note being written on a selected passage. */
data class NoteDraft(val chapterId: String, val start: Int, val end: Int, val quote: String)

/** Shows the system bars while the reader's controls are shown, hides them while reading. */
fun applySystemBars(view: View, visible: Boolean) {
    val window = (view.context as? Activity)?.window ?: return
    val controller = WindowCompat.getInsetsController(window, view)
    if (visible) controller.show(WindowInsetsCompat.Type.systemBars()) else controller.hide(WindowInsetsCompat.Type.systemBars())
}

/** Brings the system bars back when the reader leaves. */
fun restoreSystemBars(view: View) = applySystemBars(view, true)

/** Nothing needs warming up before the first chapter in this build (no engine or font preload). */
fun warmUpReader() = Unit

/** The reader follows the system brightness (ReaderSettings.followSystemBrightness), so nothing is set. */
fun syncBrightness(state: ReaderUiState) = Unit

/** The chapter drawer: the book's catalog; a tap opens that chapter and closes the drawer. */
@Composable
internal fun ChapterDrawer(viewModel: ReaderViewModel, scope: CoroutineScope, drawerState: DrawerState, uiState: State<ReaderUiState>) {
    ModalDrawerSheet { ChapterDrawerContent(viewModel, scope, drawerState, uiState) }
}

/** The drawer's content (also the first commit's app.reader.sheet.SheetContent). */
@Composable
internal fun ChapterDrawerContent(viewModel: ReaderViewModel, scope: CoroutineScope, drawerState: DrawerState, uiState: State<ReaderUiState>) {
    val state = uiState.value
    Text("目录", style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(16.dp))
    LazyColumn(Modifier.fillMaxSize()) {
        itemsIndexed(state.catalog) { _, chapter ->
            val id = chapter.id ?: return@itemsIndexed
            val current = id == state.chapterId
            Text(
                chapter.name.orEmpty(),
                color = if (current) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        viewModel.openChapter(state.bookSlug, id)
                        scope.launch { drawerState.close() }
                    }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
    }
}

/** The book's annotation sync, called as a member (LoadItemJob). */
internal suspend fun ReaderViewModel.loadChapters(bookSlug: String) = ReaderViewModel.loadChapters(this, bookSlug)

/** ReaderChapterNavContent reads the reader state as a MutableState: this one follows [source] and ignores writes. */
private class FollowingState(private val source: State<ReaderUiState>) : MutableState<ReaderUiState> {
    override var value: ReaderUiState
        get() = source.value
        set(_) = Unit

    override fun component1(): ReaderUiState = value

    override fun component2(): (ReaderUiState) -> Unit = {}
}

/** The label of a plugin's toolbar action. */
@Composable
internal fun ActionLabel(action: String) {
    Text(action)
}

/** Sends the share text to 书友圈 (sharePostCoroutine) while [sending] is set. */
internal fun postShare(context: Context, scope: CoroutineScope, text: MutableState<String>, sending: MutableState<Boolean>, onShare: () -> Unit) {
    sending.value = true
    // Its toasts need the main thread.
    scope.launch(Dispatchers.Main) { sharePostCoroutine(text.value, context, onShare, sending) }
}

@Composable
internal fun ShareButtonContent(sending: MutableState<Boolean>) {
    if (sending.value) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Text("分享")
}

/** One in-book search hit: chapter title and the snippet around the match. */
@Composable
internal fun SearchResultRow(item: Any, onClick: () -> Unit) {
    val match = item as SearchMatch
    Column(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp)
    ) {
        Text(match.chapterTitle, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
        Text(match.snippet, style = MaterialTheme.typography.bodyMedium, maxLines = 2)
    }
}

/**
 * The reader body under the drawer: the chapter in the layout the settings choose (pages,
 * one-chapter scroll or continuous scroll), taps and volume keys to turn, the controls, the
 * settings and search sheets and the rest reminder.
 */
@Composable
internal fun ReaderContent(
    pagePadding: Dp, onBack: () -> Unit, onCopy: () -> Unit, drawerState: DrawerState, uiState: State<ReaderUiState>,
    pendingNote: MutableState<NoteDraft?>, noteInput: MutableState<TextFieldValue>, showNoteEditor: MutableState<Boolean>,
    toolbarVisible: MutableState<Boolean>, chapterList: MutableState<List<Any>>, pages: MutableState<List<Any>>,
    jumpTarget: MutableState<Int?>, currentPage: MutableState<Int>, pageTurning: MutableState<Boolean>,
    selectionRange: MutableState<Pair<Int, Int>?>, selectedText: MutableState<String?>, searchQuery: MutableState<String>,
    searchResults: MutableState<List<Any>>, searching: MutableState<Boolean>, showSettings: MutableState<Boolean>,
    showSearch: MutableState<Boolean>, showShareSheet: MutableState<Boolean>, showBookmarks: MutableState<Boolean>,
    savedAnnotations: State<List<String>>, selectionRect: MutableState<Rect?>, idle: MutableState<Boolean>,
    lastActiveTime: MutableState<Long>, scope: CoroutineScope, marks: SnapshotStateList<Any>, context: Context,
    handler: Handler, bookId: String, controller: ToolbarController, viewModel: ReaderViewModel, theme: ReaderTheme,
    textToolbar: TextToolbar,
) {
    val state = uiState.value
    val settings = state.settings
    val theme = app.note.pluginTheme(context, theme)
    val scrollState = rememberScrollState()
    val listState = rememberLazyListState()
    val pagerState = rememberPagerState { pages.value.size.coerceAtLeast(1) }
    val pageMode = !state.isContinuous && settings.pageMode == 1
    val markMode = remember { mutableStateOf(false) }
    val readAloud = rememberReadAloud(context, handler, viewModel, uiState)
    val navState = remember(uiState) { FollowingState(uiState) }
    val bookTitle by produceState("", bookId) { value = BookRepository().getBookDetail(bookId, false).getOrNull()?.name.orEmpty() }

    // One step back or forward: a page in page mode (the chapter at its ends), a screen otherwise.
    fun turn(forward: Boolean) {
        lastActiveTime.value = System.currentTimeMillis()
        scope.launch {
            when {
                pageMode -> {
                    val target = pagerState.currentPage + if (forward) 1 else -1
                    when {
                        target in 0 until pages.value.size -> pagerState.scrollToPage(target)
                        forward -> viewModel.openNextChapter()
                        else -> viewModel.openPreviousChapter()
                    }
                }
                state.isContinuous -> listState.animateScrollBy(if (forward) 600f else -600f)
                else -> scrollState.animateScrollBy(if (forward) 600f else -600f)
            }
        }
    }

    // The volume keys reach the reader through AppFlags (MainActivity.onKeyDown) while it is shown.
    // FlagSetterLambda sets AppFlags.initialized, FlagResetEffect clears it; StateCopyLambda copies volumeKeyPaging
    // (collectAsState's State is a MutableState).
    LaunchedEffect(Unit, block = FlagSetterLambda(2, null).erased())
    DisposableEffect(Unit) { FlagResetEffect() }
    LaunchedEffect(settings.volumeKeyPaging, block = StateCopyLambda(uiState.erased(), null).erased())
    LaunchedEffect(pageMode, state.isContinuous) {
        AppFlags.channel.collect { code -> if (code == 25) turn(true) else if (code == 24) turn(false) }
    }
    LaunchedEffect(state.chapterId, pageMode) {
        currentPage.value = 0
        // As ChapterTitleLoader does for an opened chapter: neighbours prefetched, progress saved.
        if (state.chapterId.isNotBlank() && state.error == null) {
            viewModel.prefetchAdjacentChapters(state.chapterId)
            viewModel.saveProgress(state.chapterId)
        }
        // Only the layout shown is reset: a pager that is not laid out would wait here for good.
        if (pageMode) pagerState.scrollToPage(0) else scrollState.scrollTo(0)
    }
    LaunchedEffect(pagerState) { snapshotFlow { pagerState.currentPage }.collect { currentPage.value = it } }
    LaunchedEffect(searchQuery.value) { SearchQueryJob(viewModel, searchQuery, searchResults, searching).run() }
    // Continuous mode: the chapter at the top of the list is the current one; the list end loads the next,
    // its top (first two items) the previous one.
    // restarted when chapters arrive, so a short first chapter whose end is already visible still loads the next one
    // (the first commit's flowCollectJob2: SelectionCheckAction's positions to ReaderStateCollector mode 0)
    LaunchedEffect(listState, state.isContinuous, state.chapters.size) {
        flowCollectJob2(state.isContinuous, listState, viewModel)
    }
    // Continuous mode: a chapter chosen among the loaded ones (上一章 / 下一章, read aloud) is scrolled to.
    LaunchedEffect(state.selectedId) {
        val id = state.selectedId ?: return@LaunchedEffect
        val index = uiState.value.chapters.indexOfFirst { it.id == id }
        if (index >= 0) listState.scrollToItem(index)
        viewModel.setCurrentChapter(id)
    }

    Box(
        Modifier
            .fillMaxSize()
            .background(theme.background)
            .padding(horizontal = pagePadding)
    ) {
        BoxWithConstraints(
            Modifier
                .fillMaxSize()
                .pointerInput(pageMode, state.isContinuous) {
                    detectTapGestures { offset ->
                        val third = size.width / 3f
                        when {
                            offset.x < third -> turn(false)
                            offset.x > third * 2 -> turn(true)
                            else -> viewModel.setControlsVisible(!uiState.value.controlsVisible)
                        }
                    }
                }
        ) {
            val density = LocalDensity.current
            val measurer = rememberTextMeasurer()
            val chapter = ChapterInfo(state.chapterId, state.chapterTitle, state.currentChapterIndex(), state.content, state.rawContent, state.usingOfflineContent)
            when {
                state.isLoading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                state.error != null -> Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(state.error, color = theme.textColor)
                    TextButton(onClick = {
                        if (state.catalog.isEmpty()) viewModel.openChapter(bookId, state.chapterId) else viewModel.jumpToChapter(state.chapterId)
                    }) { Text("重试") }
                }
                state.isContinuous -> LazyColumn(Modifier.fillMaxSize(), state = listState) {
                    // Keyed by chapter, so a chapter put in front keeps the reading position.
                    itemsIndexed(state.chapters, key = { _, item -> item.id }) { _, item ->
                        val spoken = readAloud.spoken.value?.takeIf { item.id == state.chapterId }
                        ChapterHeader(item, theme, settings, spoken != null, spoken?.let { TextSelection(it.first, it.last) }, highlightAnchors(state, item.id))
                    }
                    // The list's footer: a spinner while the next chapter comes, "下滑继续阅读", or "—— 全文完 ——".
                    item { ReaderChapterNavContent(navState, theme).invoke(this) }
                }
                pageMode -> {
                    val widthPx = with(density) { maxWidth.toPx() }.toInt()
                    val heightPx = with(density) { (maxHeight - 72.dp).toPx() }.toInt()
                    LaunchedEffect(state.content, settings.fontSize, settings.lineSpacing, widthPx, heightPx) {
                        pages.value = UiHelpers.wrapTextLines(state.content, settings.fontSize, settings.lineSpacing, widthPx, heightPx, measurer)
                    }
                    // Where each page starts in the chapter text, to mark the spoken sentence and the highlights on it.
                    val pageStarts = remember(pages.value, state.content) {
                        var from = 0
                        pages.value.map { p -> state.content.indexOf(p.toString(), from).coerceAtLeast(from).also { from = it + p.toString().length } }
                    }
                    // Read aloud turns to the page of the sentence being spoken.
                    LaunchedEffect(readAloud.spoken.value, pageStarts) {
                        val spoken = readAloud.spoken.value ?: return@LaunchedEffect
                        val page = pageStarts.indexOfLast { it <= spoken.first }
                        if (page >= 0 && page != pagerState.currentPage) pagerState.scrollToPage(page)
                    }
                    HorizontalPager(pagerState, Modifier.fillMaxSize(), userScrollEnabled = false) { page ->
                        Column(Modifier.fillMaxSize().padding(vertical = 12.dp)) {
                            Text(state.chapterTitle, color = theme.textColor.copy(alpha = 0.6f), fontSize = 12.sp, maxLines = 1)
                            Spacer(Modifier.height(12.dp))
                            val pageText = pages.value.getOrNull(page)?.toString().orEmpty()
                            val start = pageStarts.getOrNull(page) ?: 0
                            val spoken = readAloud.spoken.value
                                ?.let { TextSelection(maxOf(it.first, start) - start, minOf(it.last, start + pageText.length - 1) - start) }
                                ?.takeIf { it.endIndex >= it.startIndex }
                            val anchors = highlightAnchors(state).map { it.copy(startOffset = it.startOffset - start, endOffset = it.endOffset - start) }
                            Box(Modifier.weight(1f)) {
                                HighlightedText(pageText, anchors, spoken, theme, settings.fontSize, settings.lineSpacing, Modifier)
                            }
                            Text("${page + 1}/${pages.value.size.coerceAtLeast(1)}", color = theme.textColor.copy(alpha = 0.6f), fontSize = 12.sp, modifier = Modifier.align(Alignment.End))
                        }
                    }
                }
                else -> Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {
                    if (markMode.value) {
                        Text(state.chapterTitle, color = theme.textColor, style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(top = 18.dp, bottom = 16.dp))
                        MarkableChapterText(state, theme, controller, selectionRange, selectedText)
                    } else {
                        // The sentence being read aloud is marked as the selection.
                        val spoken = readAloud.spoken.value
                        ChapterHeader(chapter, theme, settings, spoken != null, spoken?.let { TextSelection(it.first, it.last) }, highlightAnchors(state) + app.note.pluginAnchors(context, state))
                    }
                    Text("第 ${state.currentChapterIndex() + 1} / ${state.catalog.size} 章", color = theme.textColor.copy(alpha = 0.6f), fontSize = 12.sp)
                    Row(Modifier.fillMaxWidth().padding(vertical = 16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                        TextButton(onClick = { viewModel.openPreviousChapter() }, enabled = state.prevChapterId() != null) { ReaderChapterNavContent(theme, navState, 1).invoke(this) }
                        TextButton(onClick = { viewModel.openNextChapter() }, enabled = state.nextChapterId() != null) { ReaderChapterNavContent(theme, navState, 2).invoke(this) }
                    }
                }
            }
        }
    }

    if (state.controlsVisible) ReaderControls(state, onBack, drawerState, scope, showSettings, showSearch, viewModel) {
        TextButton(onClick = {
            // 划词标注 works on the one-chapter scroll layout only.
            if (pageMode || state.isContinuous) {
                Toast.makeText(context, "\u5212\u8bcd\u6807\u6ce8\u9700\u5728\u300c\u5355\u7ae0\u6eda\u52a8\u300d\u9605\u8bfb\u6a21\u5f0f\u4f7f\u7528\uff08\u8bbe\u7f6e \u2192 \u9605\u8bfb\u6a21\u5f0f \u2192 \u5355\u7ae0\u6eda\u52a8\uff09", Toast.LENGTH_LONG).show()
            } else {
                markMode.value = !markMode.value
            }
        }) { Text(if (markMode.value) "退出标注" else "标注") }
        TextButton(onClick = { showBookmarks.value = true }) { Text("笔记") }
        TextButton(onClick = { if (readAloud.speaking.value) readAloud.stop() else readAloud.startAtClipboardText(context, controller, viewModel, state) }) {
            Text(if (readAloud.speaking.value) "停止听书" else "听书")
        }
        app.note.PluginToolbarButtons(context)
        ReaderCommentActions(viewModel, state, bookId)
    }
    ReaderSelectionActions(
        state, bookTitle, context, viewModel, controller, selectionRange, selectedText, selectionRect, pendingNote, noteInput,
        showNoteEditor, showShareSheet, showBookmarks,
    )
    if (showSettings.value) ReaderSettingsSheet(settings, context, scope) { showSettings.value = false }
    if (showSearch.value) Surface(Modifier.fillMaxWidth(), tonalElevation = 6.dp) {
        SearchResults(searchQuery.value, { searchQuery.value = it }, searchResults.value, searching.value, { item ->
            val match = item as SearchMatch
            showSearch.value = false
            viewModel.jumpToChapter(match.chapterId)
        }, { showSearch.value = false })
    }
    if (idle.value) {
        val minutes = ((System.currentTimeMillis() - lastActiveTime.value) / 60_000L).coerceAtLeast(settings.restReminderMinutes.toLong())
        AlertDialog(
            onDismissRequest = { idle.value = false; lastActiveTime.value = System.currentTimeMillis() },
            confirmButton = { TextButton(onClick = { idle.value = false; lastActiveTime.value = System.currentTimeMillis() }) { Text("好的，休息一下") } },
            title = { Text("休息一下吧") },
            text = { Text("你已经连续阅读约 $minutes 分钟了，起来活动活动、看看远处，保护眼睛~") },
        )
    }
}

/** The top bar (back, chapter title, catalog, search, settings) and the chapter buttons at the bottom. */
@Composable
private fun ReaderControls(
    state: ReaderUiState, onBack: () -> Unit, drawerState: DrawerState, scope: CoroutineScope,
    showSettings: MutableState<Boolean>, showSearch: MutableState<Boolean>, viewModel: ReaderViewModel,
    textActions: @Composable () -> Unit,
) {
    Box(Modifier.fillMaxSize()) {
        Surface(Modifier.fillMaxWidth().align(Alignment.TopCenter), tonalElevation = 4.dp) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = onBack) { Text("返回") }
                Text(state.chapterTitle, modifier = Modifier.weight(1f), maxLines = 1)
                TextButton(onClick = { scope.launch { drawerState.open() } }) { Text("目录") }
                TextButton(onClick = { showSearch.value = true }) { Text("搜索") }
                TextButton(onClick = { showSettings.value = true }) { Text("设置") }
            }
        }
        Surface(Modifier.fillMaxWidth().align(Alignment.BottomCenter), tonalElevation = 4.dp) {
            Column {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) { textActions() }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    TextButton(onClick = { viewModel.openPreviousChapter() }, enabled = state.prevChapterId() != null) { Text("上一章") }
                    TextButton(onClick = { viewModel.openNextChapter() }, enabled = state.nextChapterId() != null) { Text("下一章") }
                }
            }
        }
    }
}

/** The reader settings (SettingRows and switches), stored in "reader_settings" at once. */
@Composable
private fun ReaderSettingsSheet(settings: ReaderSettings, context: Context, scope: CoroutineScope, onClose: () -> Unit) {
    val repository = remember { ReaderSettingsRepository(context.applicationContext) }
    val onSelected: ((ReaderSettings) -> ReaderSettings) -> Unit = { transform -> scope.launch { repository.update(transform) } }
    Box(Modifier.fillMaxSize()) {
        Surface(Modifier.fillMaxWidth().align(Alignment.BottomCenter), tonalElevation = 8.dp) {
            Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("阅读设置", style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                    TextButton(onClick = onClose) { Text("关闭") }
                }
                for (variant in listOf(2, 3, 4, 5, 1)) Row { SettingRows(settings, onSelected, variant).invoke(this) }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    listOf("白", "米黄", "护眼", "夜间").forEachIndexed { i, label ->
                        FilterChip(settings.themeIndex == i, { onSelected { it.copy(themeIndex = i) } }, { Text(label) })
                    }
                }
                SwitchRow("连续滚动", settings.continuousScroll) { on -> onSelected { it.copy(continuousScroll = on) } }
                SwitchRow("音量键翻页", settings.volumeKeyPaging) { on -> onSelected { it.copy(volumeKeyPaging = on) } }
                SwitchRow("屏幕常亮", settings.keepScreenOn) { on -> onSelected { it.copy(keepScreenOn = on) } }
                SwitchRow("休息提醒", settings.restReminderEnabled) { on -> onSelected { it.copy(restReminderEnabled = on) } }
                Row { SettingRows(settings, onSelected, 0).invoke(this) }
                Text("听书语速", style = MaterialTheme.typography.bodySmall)
                Row { SettingRows(settings, onSelected, 6).invoke(this) }
            }
        }
    }
}

@Composable
private fun SwitchRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, modifier = Modifier.weight(1f))
        Switch(checked, onChange)
    }
}
