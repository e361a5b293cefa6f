/*
 * Compose dialogs for the reader's comments. The first is a chapter-wide list of paragraphs with
 * their 段评 counts. The second is one paragraph's threaded comments with a reply box. The third is
 * the 章评 sheet, backed by its own view model. The first two take their data as parameters and send
 * every action out through callbacks. The only state they keep is the draft text and the reply
 * target. The defaults of CommentListDialog read ReaderViewModel through viewModel(), so calling
 * it without paragraphs or onAllComments needs that view model within reach.
 */
package dialogs

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.admin.ui.ChapterCommentsSheet
import app.reader.ChapterCommentUiState
import app.reader.ChapterCommentViewModel
import app.reader.ReaderViewModel
import app.reader.rawText
import app.ui.content.MainScreens
import app.reader.CommentDialogLambdas
import app.reader.CommentItemLambdas
import app.reader.CommentSheetLambdas
import app.ui.content.erased
import app.reader.likeCommentCoroutine
import com.telvanix.reader.data.api.SegmentCommentItem
import kotlinx.coroutines.flow.update

/**
 * The chapter's 段评: each paragraph with its comment count ("段评 n ›"), opening its thread; the
 * chapter comments (章评 ›) and the book-wide list (全部段评 ›).
 */
@Composable
fun CommentListDialog(
    comments: List<SegmentCommentItem>,
    onDismiss: () -> Unit,
    onParagraphClick: (Int, String) -> Unit,
    onChapterComments: () -> Unit,
    paragraphs: List<String> = readerParagraphs(),
    onAllComments: () -> Unit = openBookSegmentComments(),
) {
    // Without the chapter text the paragraphs are the quoted ones of the loaded comments.
    val rows = paragraphs.withIndex().map { it.index to it.value }.ifEmpty {
        // Groups the comments by paragraphIndex, gives each row the first comment's quotedText
        // (empty when null), and sorts by index. For example, comments at indexes 4, 1 and 4 give
        // rows 1 and 4. Paragraphs with no comments then do not appear.
        comments.groupBy { it.paragraphIndex }.map { (i, list) -> i to list.first().quotedText.orEmpty() }.sortedBy { it.first }
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("段评") },
        text = {
            Column(Modifier.heightIn(max = 420.dp).verticalScroll(rememberScrollState())) {
                // Each row is tagged paragraph-<index>. A tap passes the index and the shown text
                // to onParagraphClick.
                for ((index, text) in rows) {
                    Row(
                        Modifier.fillMaxWidth().clickable { onParagraphClick(index, text) }.padding(vertical = 6.dp).testTag("paragraph-$index"),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(text, maxLines = 2, modifier = Modifier.weight(1f))
                        // Counts every loaded item whose paragraphIndex equals the row's index,
                        // whether or not that item has a parentId.
                        Text("段评 ${comments.count { it.paragraphIndex == index }} ›", color = MaterialTheme.colorScheme.primary)
                    }
                }
                Row {
                    // Both buttons call their callbacks without dismissing this dialog, so the
                    // caller decides whether it stays open.
                    TextButton(onClick = onChapterComments, content = CommentSheetLambdas.SHEET_LAMBDA_1.erased())
                    TextButton(onClick = onAllComments, content = CommentItemLambdas.ITEM_LAMBDA_11.erased())
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text("关闭") } },
    )
}

/** One paragraph's thread: the quote, its comments with their replies, like, 回复, 举报, and 发表段评. */
@Composable
fun ParagraphCommentsDialog(
    chapterId: String,
    paragraphIndex: Int,
    paragraphText: String,
    comments: List<SegmentCommentItem>,
    onDismiss: () -> Unit,
    onLike: (SegmentCommentItem) -> Unit,
    onDelete: (SegmentCommentItem) -> Unit,
    onPost: (String) -> Unit,
    onReply: (String, SegmentCommentItem) -> Unit,
) {
    // Both values are keyed on chapter and paragraph. Switching paragraphs clears the draft and
    // the reply target, while new comments for the same paragraph leave them as they are.
    val draft = remember(chapterId, paragraphIndex) { mutableStateOf("") }
    val replyTo = remember(chapterId, paragraphIndex) { mutableStateOf<SegmentCommentItem?>(null) }
    // The ids of the loaded comments. A reply whose parent is not in this set is shown as a
    // top-level entry, so it still appears.
    val ids = comments.map { it.id }.toSet()
    @Composable
    fun Entry(c: SegmentCommentItem, indent: Int) {
        Column(Modifier.padding(start = indent.dp, top = 4.dp)) {
            // The parent is looked up only among the loaded comments. When it is missing, the line
            // is shown without the 回复 prefix.
            val parent = comments.firstOrNull { it.id == c.parentId }
            Text(if (parent != null) "${c.authorName} 回复 ${parent.authorName}：${c.content}" else "${c.authorName}：${c.content}")
            Row {
                TextButton(onClick = { onLike(c) }) { Text("赞 ${c.likeCount}") }
                // Choosing 回复 only sets replyTo and keeps the draft, so text typed earlier is sent
                // as the reply.
                TextButton(onClick = { replyTo.value = c }, content = CommentSheetLambdas.SHEET_LAMBDA_0.erased())
                TextButton(onClick = { onDelete(c) }, content = CommentDialogLambdas.DIALOG_LAMBDA_1.erased())
            }
        }
    }
    @Composable
    fun Replies(p: SegmentCommentItem) {
        // Depth-first: each reply is followed by its own replies. All of them use the same 16 dp
        // indent, so deeper nesting is not shown.
        for (r in comments.filter { it.parentId == p.id }) {
            Entry(r, 16)
            Replies(r)
        }
    }
    // On send, the button calls onReply with the draft and the reply target when a target is set,
    // and onPost otherwise. Either way both values are cleared right after the callback returns,
    // and an empty draft is still passed on.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("段评") },
        text = {
            Column(Modifier.heightIn(max = 420.dp).verticalScroll(rememberScrollState())) {
                Text("「$paragraphText」", color = MaterialTheme.colorScheme.onSurfaceVariant)
                // The empty note shows only when no comments are loaded. The input below stays in
                // place, so the first 段评 can still be written.
                if (comments.isEmpty()) Text("还没有段评", modifier = Modifier.padding(vertical = 8.dp))
                // Replies stand under the comment they answer.
                for (c in comments.filter { it.parentId == null || it.parentId !in ids }) {
                    Entry(c, 0)
                    Replies(c)
                }
                // Reads the current reply target, so the placeholder shows 回复 followed by that
                // comment's authorName. With no target it falls back to the shared label.
                val replyPlaceholder: @Composable () -> Unit = { Text("回复 ${replyTo.value?.authorName}") }
                OutlinedTextField(
                    value = draft.value,
                    onValueChange = { draft.value = it },
                    placeholder = if (replyTo.value != null) replyPlaceholder else CommentSheetLambdas.SHEET_LAMBDA_10.erased(),
                    modifier = Modifier.fillMaxWidth().testTag("paragraph-input"),
                )
            }
        },
        confirmButton = {
            TextButton(onClick = {
                val to = replyTo.value
                if (to != null) onReply(draft.value, to) else onPost(draft.value)
                draft.value = ""
                replyTo.value = null
            }, content = CommentSheetLambdas.SHEET_LAMBDA_3.erased())
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("关闭") } },
    )
}

/**
 * 章评 ›: the chapter's 章评 in AdminPanelContent's ChapterCommentsSheet (章评（N）, ChapterCommentRow's threads and likes,
 * posting from its CommentInputBar through the view model, which refuses a guest and reloads the list). The sheet
 * stays open after a post, so [onPosted] is not called.
 */
@Composable
fun CommentInputDialog(bookId: String, chapterId: String, onDismiss: () -> Unit, onPosted: () -> Unit) {
    // viewModel() scopes the view model to the nearest ViewModelStoreOwner, so reopening the sheet
    // under the same owner reuses its state.
    val viewModel: ChapterCommentViewModel = viewModel()
    val state = viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Loads on first composition and again whenever bookId or chapterId changes.
    LaunchedEffect(bookId, chapterId) { viewModel.load(bookId, chapterId) }
    // Keyed on the toast text, so each new message shows once and is then set to null so the same
    // text can show again later. Setting it to null changes the key and reruns the effect, which
    // then does nothing.
    LaunchedEffect(state.value.toast) {
        state.value.toast?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            viewModel._uiState.update { s -> s.copy(toast = null) }
        }
    }
    // collectAsState's state is a MutableState at run time.
    ChapterCommentsSheet(state as MutableState<ChapterCommentUiState>, viewModel, onDismiss)
}

/** The open chapter's paragraphs as the reader's 段评 count them: the non-blank lines of its raw text. */
@Composable
private fun readerParagraphs(): List<String> {
    // Reads ReaderViewModel's state through collectAsState, so a caller recomposes when that state
    // changes.
    val state = viewModel<ReaderViewModel>().uiState.collectAsState().value
    // Uses the raw text of the chapter whose id matches chapterId. When that chapter is not in
    // chapters, it falls back to rawContent.
    val raw = state.chapters.firstOrNull { it.id == state.chapterId }?.rawText ?: state.rawContent
    // Trims each line and drops blank ones, so indexes count only non-empty paragraphs. For
    // example, "a\n\n b" gives ["a", "b"], with b at index 1.
    return raw.split('\n').map { it.trim() }.filter { it.isNotEmpty() }
}

/** 全部段评 ›: the book-wide 段评 list of the open book. */
@Composable
private fun openBookSegmentComments(): () -> Unit {
    // The slug is read when the dialog composes, and the returned lambda navigates using that
    // slug. It does nothing when navController is null.
    val slug = viewModel<ReaderViewModel>().uiState.collectAsState().value.bookSlug
    return { MainScreens.navController?.navigate("segment-comments/$slug") }
}
