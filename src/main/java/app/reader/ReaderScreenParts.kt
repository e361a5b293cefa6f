package app.reader

import app.reader.ui2.BookListItemContent
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.background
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
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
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
import app.reader.ui2.BooklistStatusContent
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

/** Brings the system bars back when the reader leaves (StatusBarAppearanceEffect hides them while reading). */
fun restoreSystemBars(view: View) {
    val window = (view.context as? Activity)?.window ?: return
    WindowCompat.getInsetsController(window, view).show(WindowInsetsCompat.Type.systemBars())
}

/** Nothing needs warming up before the first chapter in this build (no engine or font preload). */
fun warmUpReader() = Unit

/** The reader follows the system brightness (ReaderSettings.followSystemBrightness), so nothing is set. */
fun syncBrightness(state: ReaderUiState) = Unit

/** SearchScreen's name for the chapter drawer, BooklistStatusContent kind 2 (a drawer sheet around ReaderScreenBlock kind 8). */
@Composable
internal fun ChapterDrawer(viewModel: ReaderViewModel, scope: CoroutineScope, drawerState: DrawerState, uiState: State<ReaderUiState>) {
    BooklistStatusContent(viewModel, scope, drawerState, uiState.erased(), 2).invoke(currentComposer, 0)
}

/** The book's annotation sync, called as a member (LoadItemJob). */
internal suspend fun ReaderViewModel.loadChapters(bookSlug: String) = ReaderViewModel.loadChapters(this, bookSlug)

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

/** One in-book search hit: BookListItemContent 10 (the chapter title and the snippet around the match) for [item]. */
@Composable
internal fun SearchResultRow(item: Any, onClick: () -> Unit) = BookListItemContent(listOf(item), { onClick() }, 10)(Unit, 0)

/**
 * SearchScreen's name for the drawer's content, CommentPanelContent (the same 36 values in the same order): drawn with
 * this composer. Written here only what it lacks: the State SearchScreen collects is a MutableState at run time, the
 * marks hold the highlights the view model syncs, the theme a plugin may set, and the settings panel.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ReaderContent(
    pagePadding: Dp, onBack: () -> Unit, onCopy: () -> Unit, drawerState: DrawerState, uiState: State<ReaderUiState>,
    pendingNote: MutableState<*>, noteInput: MutableState<*>, showNoteEditor: MutableState<*>, toolbarVisible: MutableState<*>,
    chapterList: MutableState<*>, currentPage: MutableState<*>, jumpTarget: MutableState<*>, pages: MutableState<*>,
    pageTurning: MutableState<*>, selectionRange: MutableState<*>, selectedText: MutableState<*>, searchQuery: MutableState<*>,
    searchResults: MutableState<*>, searching: MutableState<*>, showSettings: MutableState<*>, showSearch: MutableState<*>,
    showShareSheet: MutableState<*>, showBookmarks: MutableState<*>, savedAnnotations: State<*>, selectionRect: MutableState<*>,
    idle: MutableState<*>, lastActiveTime: MutableState<*>, scope: CoroutineScope, marks: SnapshotStateList<Any>,
    context: Context, handler: Handler, bookId: String, controller: ToolbarController, viewModel: ReaderViewModel,
    theme: ReaderTheme, textToolbar: TextToolbar,
) {
    val state = uiState.value
    // The highlights the view model syncs from the server join the marks Content draws.
    LaunchedEffect(state.highlights) {
        state.highlights.filter { !it.deleted }.map { it.toAnnotation(state.bookSlug, it.chapterId) }
            .filter { h -> marks.none { (it as? annotation.AnnotationEntity)?.clientId == h.clientId } }
            .let { marks.addAll(it) }
    }
    // Content's rest dialog clears its pending action, SearchScreen's reading clock, when dismissed: it restarts.
    LaunchedEffect(lastActiveTime.value) { if (lastActiveTime.value == null) lastActiveTime.erased<MutableState<Any?>>().value = System.currentTimeMillis() }
    CommentPanelContent(
        // The route hands SearchScreen no catalog opener ({}): Content's 目录 opens the drawer.
        pagePadding.value, onBack, { onCopy(); scope.openStateCoroutine(drawerState) }, drawerState, uiState as MutableState<*>, pendingNote, noteInput, showNoteEditor,
        toolbarVisible, chapterList, currentPage, jumpTarget, pages, pageTurning, selectionRange, selectedText, searchQuery,
        searchResults, searching, showSettings, showSearch, showShareSheet, showBookmarks, savedAnnotations as MutableState<*>,
        selectionRect, idle, lastActiveTime, scope, marks, context, handler, bookId, controller, viewModel,
        app.note.pluginTheme(context, theme), textToolbar,
    ).invoke(currentComposer, 0)
    // Read aloud goes on into the chapter opened at a chapter's end: ItemListUpdate splits the new chapter and speaks
    // (after Content's own playback effect, which speaks only the chapter it split).
    LaunchedEffect(state.chapterId) {
        ItemListUpdate(
            viewModel, jumpTarget.erased(), chapterList.erased(), pages.erased(), currentPage.erased(), pendingNote.erased(),
            toolbarVisible.erased(), uiState.erased(),
        )
    }
    // The annotation plugins' buttons on a selection of 划词标注 (Content's text field), over the menus; their marks
    // join the drawn ones.
    val field = (noteInput.value as TextFieldValue)
    if (showNoteEditor.value == true && !field.selection.collapsed && field.selection.max <= field.text.length) {
        app.note.PluginSelectionButtons(
            context, state.bookSlug, state.chapterId, field.selection.min, field.selection.max,
            field.text.substring(field.selection.min, field.selection.max),
        ) {
            val known = marks.mapNotNull { (it as? annotation.AnnotationEntity)?.clientId }.toSet()
            marks.addAll(annotation.AnnotationStorage.loadAnnotations(context, state.bookSlug).filter { it.clientId !in known })
        }
    }
    if (state.settingsVisible) ReaderSettingsSheet(state.settings, context, scope) { viewModel.uiState.update { it.copy(settingsVisible = false) } }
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
                SwitchRow("屏幕常亮", settings.keepScreenOn, ValueAdapter(0) { onSelected(it.erased()) }.erased())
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
        Text(label)
        SettingRowContent(checked, onChange)
    }
}
