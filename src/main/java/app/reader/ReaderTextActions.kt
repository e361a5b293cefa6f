package app.reader

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.data.model.CommentEntity
import app.theme.ReaderTheme

/** A chapter's highlights (the open one's by default) as the anchors HighlightedText draws (paragraphIndex carries the ARGB colour). */
internal fun highlightAnchors(state: ReaderUiState, chapterId: String = state.chapterId): List<SegmentAnchor> =
    state.highlights.filter { it.chapterId == chapterId && !it.deleted }.map {
        SegmentAnchor(colorInt(it.color) ?: 0xFFFFC800.toInt(), it.startOffset, it.endOffset ?: (it.startOffset + it.quotedText.length), it.quotedText)
    }

/**
 * 划词标注 mode: the chapter as read-only selectable text. Its text toolbar is [controller], so a
 * selection shows the reader's SelectionMenu (copy, highlight, note, share) instead of the system one.
 */
@Composable
internal fun MarkableChapterText(
    state: ReaderUiState, theme: ReaderTheme, controller: ToolbarController,
    selectionRange: MutableState<Pair<Int, Int>?>, selectedText: MutableState<String?>,
) {
    val value = remember(state.chapterId, state.content) { mutableStateOf(TextFieldValue(state.content)) }
    val anchors = highlightAnchors(state)
    val shown = value.value.copy(annotatedString = buildAnnotatedString {
        append(state.content)
        anchors.forEach { a ->
            if (a.endOffset > a.startOffset && a.endOffset <= state.content.length) {
                addStyle(SpanStyle(background = androidx.compose.ui.graphics.Color(a.paragraphIndex).copy(alpha = 0.22f)), a.startOffset, a.endOffset)
            }
        }
    })
    CompositionLocalProvider(LocalTextToolbar provides controller) {
        BasicTextField(
            shown,
            { v ->
                value.value = TextFieldValue(state.content, v.selection)
                val sel = v.selection
                selectionRange.value = if (sel.collapsed) null else sel.min to sel.max
                selectedText.value = if (sel.collapsed) null else state.content.substring(sel.min, sel.max)
            },
            modifier = Modifier.fillMaxWidth(),
            readOnly = true,
            textStyle = TextStyle(color = theme.textColor, fontSize = state.settings.fontSize.sp, lineHeight = state.settings.lineSpacing.em),
        )
    }
}

/** Copies [text] as CopyOrShareAction copies a selection: to the clipboard (label "标注"), then "已复制". */
internal fun copySelectedText(context: Context, text: String) =
    CopyOrShareAction(mutableStateOf(TextFieldValue(text, TextRange(0, text.length))), context).invoke()

/** The selection menu over a selection of 划词标注 mode, with the note dialog, the notes list and the share sheet. */
@Composable
internal fun ReaderSelectionActions(
    state: ReaderUiState, bookTitle: String, context: Context, viewModel: ReaderViewModel, controller: ToolbarController,
    selectionRange: MutableState<Pair<Int, Int>?>, selectedText: MutableState<String?>, selectionRect: MutableState<Rect?>,
    pendingNote: MutableState<NoteDraft?>, noteInput: MutableState<TextFieldValue>, showNoteEditor: MutableState<Boolean>,
    showShareSheet: MutableState<Boolean>, showBookmarks: MutableState<Boolean>,
) {
    val range = selectionRange.value
    val quote = selectedText.value
    val shareText = remember { mutableStateOf("") }
    if (range != null && quote != null) {
        val rect = (controller.state.value as Rect?) ?: selectionRect.value ?: Rect(0f, 200f, 300f, 240f)
        fun done() { controller.hide(); selectionRange.value = null; selectedText.value = null }
        SelectionMenu(
            rect,
            onCopy = { copySelectedText(context, quote); done() },
            onHighlight = { viewModel.addHighlight(state.chapterId, range.first, range.second, null, quote, "", null); done() },
            onNote = {
                pendingNote.value = NoteDraft(state.chapterId, range.first, range.second, quote)
                noteInput.value = TextFieldValue("")
                showNoteEditor.value = true
                done()
            },
            onShare = { shareText.value = "《$bookTitle》\n" + quote.take(600); showShareSheet.value = true; done() },
            onDismiss = { done() },
        )
        app.note.PluginSelectionButtons(context, state.bookSlug, state.chapterId, range.first, range.second, quote) { done() }
    }
    val draft = pendingNote.value
    if (showNoteEditor.value && draft != null) {
        AlertDialog(
            onDismissRequest = { showNoteEditor.value = false },
            title = { Text("写笔记") },
            text = {
                Column {
                    Text("「${draft.quote}」", style = MaterialTheme.typography.bodySmall, maxLines = 3)
                    TextField(noteInput.value, { noteInput.value = it }, Modifier.fillMaxWidth())
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    val text = noteInput.value.text.trim()
                    if (text.isNotEmpty()) viewModel.addHighlight(draft.chapterId, draft.start, draft.end, null, draft.quote, text, null)
                    showNoteEditor.value = false
                    pendingNote.value = null
                }) { Text("保存") }
            },
            dismissButton = { TextButton(onClick = { showNoteEditor.value = false }) { Text("取消") } },
        )
    }
    if (showShareSheet.value) {
        Surface(Modifier.fillMaxWidth(), tonalElevation = 8.dp) {
            ShareBar(shareText.value) { showShareSheet.value = false }
        }
    }
    if (showBookmarks.value) {
        AlertDialog(
            onDismissRequest = { showBookmarks.value = false },
            confirmButton = { TextButton(onClick = { showBookmarks.value = false }) { Text("关闭") } },
            title = { Text("笔记") },
            text = {
                LazyColumn {
                    items(state.highlights.filter { it.content.isNotBlank() && !it.deleted }) { note: CommentEntity ->
                        Column(Modifier.padding(vertical = 6.dp)) {
                            Text("「${note.quotedText}」", style = MaterialTheme.typography.bodySmall)
                            Text(note.content)
                        }
                    }
                }
            },
        )
    }
}
