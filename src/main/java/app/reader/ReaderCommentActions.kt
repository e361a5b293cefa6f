package app.reader

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.content.MainScreens
import dialogs.ChapterCommentSheet
import dialogs.CommentListDialog
import dialogs.ParagraphCommentsDialog

/** The reader's 段评 / 章评 buttons and their dialogs, for the open chapter of [bookId]. */
@Composable
internal fun ReaderCommentActions(viewModel: ReaderViewModel, state: ReaderUiState, bookId: String) {
    val showList = remember { mutableStateOf(false) }
    val showChapterComments = remember { mutableStateOf(false) }
    val paragraph = remember { mutableStateOf<Pair<Int, String>?>(null) }
    val chapterId = state.chapterId
    LaunchedEffect(bookId, chapterId) { viewModel.loadSegmentCommentCounts(chapterId) }
    val comments = state.segmentComments[chapterId] ?: emptyList()
    TextButton(onClick = { showList.value = true }) { Text("段评") }
    TextButton(onClick = { showChapterComments.value = true }) { Text("章评") }
    if (showList.value) {
        // Paragraphs are counted as joinParagraphs splits them: non-blank lines of the raw text.
        val raw = state.chapters.firstOrNull { it.id == chapterId }?.rawText ?: state.rawContent
        CommentListDialog(
            comments, { showList.value = false }, { index, text -> paragraph.value = index to text },
            { showChapterComments.value = true },
            raw.split('\n').map { it.trim() }.filter { it.isNotEmpty() },
            { showList.value = false; MainScreens.navController?.navigate("segment-comments/$bookId") },
        )
    }
    paragraph.value?.let { (index, text) ->
        ParagraphCommentsDialog(
            chapterId, index, text, comments.filter { it.paragraphIndex == index },
            { paragraph.value = null },
            { viewModel.likeComment(chapterId, it) },
            { viewModel.deleteComment(it) },
            { viewModel.postParagraphComment(chapterId, index, text, it) },
            { input, replyTo -> viewModel.replyParagraphComment(chapterId, index, text, input, replyTo) },
        )
    }
    if (showChapterComments.value) ChapterCommentSheet(bookId, chapterId) { showChapterComments.value = false }
}
