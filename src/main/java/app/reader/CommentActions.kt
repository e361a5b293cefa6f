// Own pieces of app.reader that the notes and comment handlers call (NoteSubmitHandler, SaveAnnotationHandler, ItemIdHandler, CommentActionRunner, NoteViewModel), written from their callers.
package app.reader

import androidx.lifecycle.viewModelScope
import annotation.AnnotationEntity
import annotation.AnnotationStorage
import app.input.AppHolder
import app.remote.BackendCalls
import app.settings.AppSettingsRepository
import kotlinx.coroutines.launch

/** The view model the comment handlers act through: the reader's own (it holds the book and its 段评). */
typealias CommentActions = ReaderViewModel

/** A paragraph of a chapter and the text quoted from it (SaveAnnotationHandler). */
data class AnnotationAnchor(val chapterId: String, val paragraphIndex: Int, val quotedText: String)

/** Posts [text] as a 段评 on the anchored paragraph quoting [quote] (guess: [pid] is the comment it answers, blank for none); the counts reload after it. */
fun ReaderViewModel.saveAnnotation(chapterId: String, paragraphIndex: Int, quote: String, text: String, pid: String) {
    val body = text.trim()
    if (body.isEmpty()) return
    val slug = uiState.value.bookSlug
    viewModelScope.launch {
        val author = AppSettingsRepository(getApplication()).getUserName()
        BackendCalls.postSegmentComment(slug, chapterId, author, paragraphIndex, 0, quote.length, quote, body, pid.ifBlank { null })
            .onSuccess { loadSegmentCommentCounts(chapterId) }
    }
}

/** A note on paragraph [pid] of the open chapter (guess: pid is the paragraph's index), saved as saveQuoteNote saves, quoting the paragraph. */
fun ReaderViewModel.saveNote(text: String, pid: String) {
    val s = uiState.value
    val paragraphs = s.content.split('\n')
    val index = pid.toIntOrNull() ?: return
    val quote = paragraphs.getOrNull(index) ?: return
    val start = paragraphs.take(index).sumOf { it.length + 1 }
    saveQuoteNote(s.chapterId, SelectionNote(s.chapterId, start, start + quote.length, quote), text)
}

/** ItemIdHandler kind 0 (guess, as the detail's CommentAction 0): likes the comment. */
suspend fun primaryItemIdJob(id: String) {
    BackendCalls.likeComment(id)
}

/** ItemIdHandler's other kinds (guess, as the detail's CommentAction 1): reports the comment. */
suspend fun secondaryItemIdJob(id: String) {
    BackendCalls.reportComment(id)
}

/** CommentActionRunner kinds 0 and 2 (guess: like, as primaryItemIdJob). */
suspend fun commentIdJob(id: String, viewModel: ReaderViewModel) {
    primaryItemIdJob(id)
}

/** CommentActionRunner's other kinds (guess: report, as secondaryItemIdJob). */
suspend fun ItemKeyLambda(id: String, viewModel: ReaderViewModel) {
    secondaryItemIdJob(id)
}

/** Keeps the note in the local annotations (type "note"), under the book's title, all NoteViewModel knows of the book (guess). */
suspend fun saveNoteCoroutine(content: String, chapterId: String?, viewModel: NoteViewModel) {
    val context = AppHolder.app
    val bookId = viewModel.noteBookTitle
    val now = System.currentTimeMillis()
    val note = AnnotationEntity(
        clientId = "note-$now", bookId = bookId, chapterId = chapterId.orEmpty(), type = "note", startOffset = 0,
        endOffset = 0, quotedText = null, color = null, note = content, updatedAt = now,
    )
    AnnotationStorage.saveAnnotations(context, bookId, AnnotationStorage.loadAnnotations(context, bookId) + note)
}

/** 书签 of the menu (AnimatedChapterContent): bookmarks the open chapter (stored and pushed as persistBookmarkJob does), or removes its bookmark when it has one. */
fun ReaderViewModel.toggleBookmark() {
    val s = uiState.value
    if (s.bookSlug.isBlank() || s.chapterId.isBlank()) return
    val context = getApplication<android.app.Application>()
    viewModelScope.launch {
        val stored = AnnotationStorage.loadAnnotations(context, s.bookSlug)
        val mark = stored.firstOrNull { it.type == "bookmark" && it.chapterId == s.chapterId && !it.deleted }
        if (mark != null) {
            AnnotationStorage.saveAnnotations(context, s.bookSlug, stored - mark)
            AnnotationStorage.pushAnnotation(mark.copy(deleted = true, updatedAt = System.currentTimeMillis()))
            return@launch
        }
        val now = System.currentTimeMillis()
        persistBookmarkJob(context, s.bookSlug, AnnotationEntity(
            clientId = "bookmark-$now", bookId = s.bookSlug, chapterId = s.chapterId, type = "bookmark", startOffset = 0,
            endOffset = 0, quotedText = s.chapterTitle, color = null, note = null, updatedAt = now,
        ))
    }
}
