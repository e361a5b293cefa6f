/*
 * Builds the reader's Compose UI. Chapter text is turned into an AnnotatedString: saved highlight
 * anchors and the current selection become background spans. SearchScreen holds the reader's
 * screen state in remembered MutableStates, starts the side effects that depend on the view
 * model's uiState (opening the chapter, recording reading, screen-on, system bars, brightness,
 * idle timeout), and passes all of it to ReaderContent inside a ModalNavigationDrawer. The smaller
 * composables below it are the top toolbar, the floating selection menu, the share form and the
 * in-book search panel; each takes its data and callbacks from its caller. The JvmName annotation
 * makes the top-level functions compile into a JVM class named ReaderContent.
 */
@file:JvmName("ReaderContent")
package app.reader

import android.os.Handler
import app.ui.content.erased
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.reader.SegmentAnchor
import app.history.ReadingRecorder
import app.selection.TextSelection
import app.settings.ReaderSettings
import app.plugin.ToolbarCap
import app.store.readHighlights
import app.store.readNotes
import app.store.readerDataStore
import app.theme.ReaderTheme
import app.theme.ReaderThemes
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlin.math.roundToInt

/**
 * Three steps indexed by a setting; SearchScreen uses them as page padding, indexed by marginIndex
 * clamped to 0..2.
 */
val fontSizes = listOf(12.dp, 20.dp, 28.dp)

@Composable
internal fun HighlightedText(
    text: String,
    highlights: List<SegmentAnchor>,
    selection: TextSelection?,
    theme: ReaderTheme,
    fontSize: Int,
    lineHeight: Float,
    modifier: Modifier,
) {
    // The span list is rebuilt only when the text, highlights, selection or theme change; font
    // size and line height go straight to Text and need no rebuild.
    val annotated = remember(text, highlights, selection, theme) {
        buildHighlights(text, highlights, selection, theme)
    }
    // SelectionContainer lets the user select the chapter text with the platform's selection
    // gestures.
    SelectionContainer {
        Text(
            annotated,
            color = theme.textColor,
            fontSize = fontSize.sp,
            lineHeight = lineHeight.em,
        )
    }
}

internal fun buildHighlights(
    text: String,
    highlights: List<SegmentAnchor>,
    selection: TextSelection?,
    theme: ReaderTheme,
): AnnotatedString = buildAnnotatedString {
    append(text)
    // Anchors are clamped to the text bounds, and any anchor left empty or inverted is skipped;
    // for example, offsets -5..20 on a 10-character text become 0..10.
    highlights.forEach { anchor ->
        val start = anchor.startOffset.coerceAtLeast(0)
        val end = anchor.endOffset.coerceAtMost(text.length)
        if (end > start) {
            // The span colour comes from paragraphIndex read as an ARGB int, with the constant as
            // the fallback when it is null; it is drawn at 22% alpha behind the text.
            val color = Color(anchor.paragraphIndex ?: 0xFFFFC800.toInt())
            addStyle(SpanStyle(background = color.copy(alpha = 0.22f)), start, end)
        }
    }
    // The selection span is added after the highlights, so where they overlap its background is
    // applied last.
    selection?.let {
        val start = it.startIndex.coerceAtLeast(0)
        // The selection end index is inclusive
        val end = it.endIndex + 1
        // Unlike highlights, the selection is not clamped at the end: with startIndex 3 and
        // endIndex 7, end becomes 8 and characters 3..7 are shaded, but if endIndex + 1 exceeds
        // the text length nothing is shaded at all.
        if (end <= text.length && end > start) {
            addStyle(SpanStyle(background = theme.textColor.copy(alpha = 0.14f)), start, end)
        }
    }
}

@Composable
internal fun ChapterHeader(
    chapter: ChapterInfo,
    theme: ReaderTheme,
    settings: ReaderSettings,
    showDivider: Boolean,
    scope: TextSelection?,
    highlights: List<SegmentAnchor>,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(top = 18.dp, bottom = 4.dp)
    ) {
        Text(
            chapter.title,
            color = theme.textColor,
            style = MaterialTheme.typography.titleLarge,
        )
        // index is shown zero-based plus one, so 0 reads as 第 1 章. A negative value hides the
        // label.
        if (chapter.index >= 0) {
            Spacer(Modifier.height(4.dp))
            Text(
                "第 ${chapter.index + 1} 章",
                color = theme.textColor.copy(alpha = 0.5f),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Spacer(Modifier.height(16.dp))
        // The selection is passed on only when showDivider is true; otherwise only the saved
        // highlights are drawn.
        HighlightedText(
            text = chapter.content,
            highlights = highlights,
            selection = if (showDivider) scope else null,
            theme = theme,
            fontSize = settings.fontSize,
            lineHeight = settings.lineSpacing,
            modifier = Modifier.fillMaxWidth(),
        )
        // Leaves trailing space so consecutive chapters stay visually separated.
        Spacer(Modifier.height(36.dp))
    }
}

@Composable
internal fun Divider() {
    Box(
        Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f)),
    )
}

@Composable
internal fun SearchScreen(
    bookId: String,
    chapterCount: String,
    onBack: () -> Unit,
    onCopy: () -> Unit,
    viewModel: ReaderViewModel = viewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    val view = LocalView.current
    val context = view.context
    // The recorder is created once per composition from the application context, so it does not
    // hold the Activity.
    val recorder = remember { ReadingRecorder(context.applicationContext) }
    // The scope is built with ContextExceptionHandler(context) as its context and is shared with
    // the drawer and ReaderContent, so coroutines they launch run in it.
    val scope = rememberCoroutineScope { ContextExceptionHandler(context) }
    val drawerState = rememberDrawerState(DrawerValue.Closed)

    val showSearch = remember { mutableStateOf(false) }
    val searchQuery = remember { mutableStateOf("") }
    val searchResults = remember { mutableStateOf(emptyList<Any>()) }
    val searching = remember { mutableStateOf(false) }
    val idle = remember { mutableStateOf(false) }
    val lastActiveTime = remember { mutableStateOf(System.currentTimeMillis()) }
    val showSettings = remember { mutableStateOf(false) }
    val showShareSheet = remember { mutableStateOf(false) }
    val showBookmarks = remember { mutableStateOf(false) }
    val selectionRect = remember { mutableStateOf<Rect?>(null) }
    val selectedText = remember { mutableStateOf<String?>(null) }
    val selectionRange = remember { mutableStateOf<Pair<Int, Int>?>(null) }
    val pendingNote = remember { mutableStateOf<NoteDraft?>(null) }
    val toolbarVisible = remember { mutableStateOf(false) }
    val pageTurning = remember { mutableStateOf(false) }
    val currentPage = remember { mutableStateOf(0) }
    val pages = remember { mutableStateOf(emptyList<Any>()) }
    val chapterList = remember { mutableStateOf(emptyList<Any>()) }
    val jumpTarget = remember { mutableStateOf<Int?>(null) }
    // Handler on the main looper, handed to ReaderContent for posting work back to the UI thread.
    val handler = remember { Handler(Looper.getMainLooper()) }

    // Reopens the chapter whenever the book or chapterCount argument changes.
    LaunchedEffect(bookId, chapterCount) {
        viewModel.openChapter(bookId, chapterCount)
    }

    val marks = remember { SnapshotStateList<Any>() }
    // Cached paragraphs are loaded into marks once per book; the list is observable, so readers of
    // it recompose as it fills.
    LaunchedEffect(bookId) {
        refreshCachedParagraphsJob(marks, context, bookId)
    }

    // Both flows read the same data store, so each store update emits highlights followed by notes
    // in one list; the list stays empty until the first emission.
    val savedAnnotations = combine(
        context.readerDataStore.data.map { readHighlights(it) },
        context.readerDataStore.data.map { readNotes(it) },
    ) { highlights, notes -> highlights + notes }
        .collectAsState(initial = emptyList())

    val showNoteEditor = remember { mutableStateOf(false) }
    val noteInput = remember { mutableStateOf(TextFieldValue("")) }
    val controller = remember { ToolbarController() }
    val textToolbar = LocalTextToolbar.current

    // Reading is recorded each time the chapter key changes, including on first composition.
    LaunchedEffect(uiState.value.chapterKey) {
        recorder.record(bookId, context, uiState.value)
    }

    // The flag is compared with true, so a null setting leaves the screen free to sleep; onDispose
    // clears it when the setting changes or the screen leaves composition, and the effect then
    // sets it again.
    DisposableEffect(uiState.value.settings.keepScreenOn) {
        view.keepScreenOn = uiState.value.settings.keepScreenOn == true
        onDispose { view.keepScreenOn = false }
    }

    // Reruns the status bar appearance whenever the controls are shown or hidden.
    LaunchedEffect(uiState.value.controlsVisible) {
        StatusBarAppearanceEffect(view, uiState.erased(), null).invokeSuspend(Unit)
    }

    // Restores the system bars only when SearchScreen leaves composition.
    DisposableEffect(Unit) {
        onDispose { restoreSystemBars(view) }
    }

    LaunchedEffect(Unit) {
        warmUpReader()
    }

    LaunchedEffect(uiState.value.settings.followSystemBrightness) {
        syncBrightness(uiState.value)
    }

    DisposableEffect(Unit) {
        onDispose { }
    }

    LaunchedEffect(uiState.value.settings.autoLockEnabled, uiState.value.settings.autoLockMinutes) {
        // Restarted when the auto-lock switch or its minutes change; it gets a new state holding
        // the uiState value from that moment.
        idleTimeoutCheck(lastActiveTime, mutableStateOf(uiState.value), idle)
    }

    val themes = ReaderThemes.all
    val themeIndex = uiState.value.settings.themeIndex
    // An out-of-range index falls back to the first theme; with three themes, an index of 5 or -1
    // selects themes[0].
    val theme = if (themeIndex >= 0 && themeIndex < themes.size) themes[themeIndex] else themes[0]
    // A marginIndex of 7 is clamped to 2 and picks 28.dp; -1 is clamped to 0 and picks 12.dp.
    val pagePadding = fontSizes[uiState.value.settings.marginIndex.coerceIn(0, 2)]

    // The drawer can be swiped open only while the reader controls are visible.
    ModalNavigationDrawer(
        drawerContent = { ChapterDrawer(viewModel, scope, drawerState, uiState) },
        drawerState = drawerState,
        gesturesEnabled = uiState.value.controlsVisible,
    ) {
        ReaderContent(
            pagePadding, onBack, onCopy, drawerState, uiState, pendingNote, noteInput, showNoteEditor,
            toolbarVisible, chapterList, currentPage, jumpTarget, pages, pageTurning, selectionRange,
            selectedText, searchQuery, searchResults, searching, showSettings, showSearch, showShareSheet,
            showBookmarks, savedAnnotations, selectionRect, idle, lastActiveTime, scope, marks, context,
            handler, bookId, controller, viewModel, theme, textToolbar,
        )
    }
}

@Composable
internal fun ChapterToolbar(
    visible: Boolean,
    items: List<ToolbarCap>,
    onBack: () -> Unit,
    onMenu: () -> Unit,
    onItemClick: (ToolbarCap) -> Unit,
    onSettings: () -> Unit,
    onMore: () -> Unit,
) {
    // Nothing is composed while hidden, so the Box does not cover the page then.
    if (!visible) return

    Box(Modifier.fillMaxSize()) {
        // Buttons run left to right: back, menu, one per caller-supplied item, settings, more.
        Row(
            Modifier
                .align(Alignment.TopCenter)
                .padding(top = 8.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(MaterialTheme.colorScheme.surface)
                .padding(horizontal = 6.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextButton(onClick = onBack) { Text("") }
            TextButton(onClick = onMenu) { Text("") }
            items.forEach { item ->
                val action = item.label
                // Each item's button passes the item itself to onItemClick, so the caller tells
                // them apart by the ToolbarCap.
                TextButton(onClick = { onItemClick(item) }) { ActionLabel(action) }
            }
            TextButton(onClick = onSettings) { Text("") }
            TextButton(onClick = onMore) { Text("") }
        }
    }
}

@Composable
internal fun SelectionMenu(
    rect: Rect,
    onCopy: () -> Unit,
    onHighlight: () -> Unit,
    onNote: () -> Unit,
    onShare: () -> Unit,
    onDismiss: () -> Unit,
) {
    val density = LocalDensity.current
    // Width starts at 0, so the first frame places the menu's left edge at the selection centre;
    // onSizeChanged then stores the real width and the offset recentres it.
    var menuWidth by remember { mutableStateOf(0) }
    val menuHeight = with(density) { 44.dp.toPx() }
    // With rect.left 100 and rect.right 300, centerX is 200; a measured width of 160 gives an x
    // offset of 120.
    val centerX = (rect.left + rect.right) / 2.0f
    // Place the menu above the selection when there is room, otherwise below it
    val top = if (rect.top > 24.0f + menuHeight) {
        rect.top - menuHeight - 12.0f
    } else {
        rect.bottom + 12.0f
    }

    Box(Modifier.fillMaxSize()) {
        Row(
            Modifier
                .align(Alignment.TopStart)
                .offset { IntOffset((centerX - menuWidth / 2f).roundToInt(), top.roundToInt()) }
                .onSizeChanged { menuWidth = it.width }
                .clip(RoundedCornerShape(14.dp))
                .background(MaterialTheme.colorScheme.surface)
                .padding(horizontal = 6.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextButton(onClick = onCopy) { Text("") }
            TextButton(onClick = onHighlight) { Text("") }
            TextButton(onClick = onNote) { Text("") }
            TextButton(onClick = onShare) { Text("") }
        }
    }
}

@Composable
internal fun ShareBar(
    shareNote: String,
    onShare: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Set from shareNote only on first composition; later changes to shareNote do not replace text
    // the user has edited.
    val text = remember { mutableStateOf(shareNote) }
    val sending = remember { mutableStateOf(false) }

    Column(
        Modifier
            .fillMaxWidth()
            .imePadding()
            .padding(horizontal = 20.dp, vertical = 16.dp)
    ) {
        Text("分享到书友圈", style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(12.dp))
        TextField(
            value = text.value,
            onValueChange = { text.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 180.dp, max = 300.dp),
            label = { Text("") },
        )
        Spacer(Modifier.height(12.dp))
        // postShare gets the text and sending states; the button is disabled while sending is
        // true, which blocks a second tap during a post.
        Button(
            onClick = { postShare(context, scope, text, sending, onShare) },
            modifier = Modifier.fillMaxWidth(),
            enabled = !sending.value,
        ) { ShareButtonContent(sending) }
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
internal fun SearchResults(
    keyword: String,
    onKeywordChange: (String) -> Unit,
    items: List<Any>,
    loading: Boolean,
    onItemClick: (Any) -> Unit,
    onClear: () -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp)
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                "书内搜索",
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(Modifier.weight(1f))
            IconButton(onClick = onClear) { Text("") }
        }
        TextField(
            value = keyword,
            onValueChange = onKeywordChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            label = { Text("") },
            singleLine = true,
        )

        // Loading wins over everything else; with no results, the not-found message appears only
        // for a non-blank keyword, and a blank keyword falls through to an empty list.
        if (loading) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(strokeWidth = 2.dp)
            }
        } else if (items.isEmpty() && keyword.isNotBlank()) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(32.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text("未找到「$keyword」", color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        } else {
            // The list is capped at 460.dp tall and scrolls beyond that; each row hands its own
            // item back through onItemClick.
            LazyColumn(
                Modifier
                    .fillMaxWidth()
                    .heightIn(max = 460.dp)
            ) {
                items(items) { item ->
                    SearchResultRow(item) { onItemClick(item) }
                }
            }
        }
    }
}

/** A flag state's value (NoteMarkAction and StateInitLambda read their flags through it). */
fun readFlagS(state: androidx.compose.runtime.MutableState<Boolean>): Boolean = state.value
