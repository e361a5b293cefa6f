/*
 * Holds the reader's comment state for one book: a book-wide list of paragraph comments and the
 * thread of one selected paragraph, each exposed as a read-only state flow. openBook must run
 * first, because it sets bookSlug, which the later thread, post and reply calls read. postComment
 * checks the stored user name and mute flag, reports outcomes through the list state's toast
 * field, and on success reloads the open thread if it shows the posted paragraph. The other
 * functions mark a comment for editing, report a comment, or send a chapter-comment reply.
 */
package app.reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.input.AppHolder
import app.remote.ApiException
import app.remote.BackendCalls
import app.repository.BookRepository
import app.settings.AppSettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ReaderCommentViewModel : ViewModel() {
    /**
     * Starts loading with no comments; openBook and refreshCommentsJob overwrite it, and toast
     * carries one-off messages for the UI.
     */
    @JvmField val commentState = MutableStateFlow(
        SegmentCommentListUiState(
            isLoading = true,
            error = null,
            comments = emptyList(),
            chapterNames = emptyMap(),
            hasMore = false,
            nextCursor = null,
            toast = null
        )
    )
    val commentStates = commentState.asStateFlow()
    /**
     * Null while no thread is open; each showParagraphComments call stores a new instance, which
     * its own fetch later compares by identity.
     */
    @JvmField val selectedParagraph = MutableStateFlow<SegmentThreadState?>(null)
    val selectedParagraphFlow = selectedParagraph.asStateFlow()
    /**
     * Stays empty until openBook; showParagraphComments does nothing while it is blank.
     */
    @JvmField var bookSlug = ""
    val bookDataSource = BookRepository()

    /**
     * Resets loading and error, then fetches the first page of paragraph comments (null cursor)
     * and the book detail for chapter names.
     */
    fun openBook(bookSlug: String) {
        this.bookSlug = bookSlug
        commentState.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            val segCall = BackendCalls.getBookSegmentComments(bookSlug, null)
            val chapCall = bookDataSource.getBookDetail(bookSlug, false)
            // Chapters without an id are dropped and a missing name becomes an empty string; if
            // the detail call fails the map is empty.
            val map = chapCall.getOrNull()?.chapters?.filterNotNull()?.mapNotNull { chapter ->
                (chapter.id ?: return@mapNotNull null) to (chapter.name ?: "")
            }?.toMap() ?: emptyMap()
            val res = segCall.getOrNull()
            // Only a failed comment call sets error; a failed detail call just leaves chapter
            // names empty, and toast keeps its value.
            commentState.update { p3 ->
                p3.copy(
                    isLoading = false,
                    error = if (segCall.isFailure) "段评加载失败，请稍后重试" else null,
                    comments = res?.comments ?: emptyList(),
                    chapterNames = map,
                    hasMore = res?.hasMore ?: false,
                    nextCursor = res?.nextCursor
                )
            }
        }
    }

    /**
     * Opens the thread at once in a loading state, then fetches the whole segment's comments and
     * keeps those with a matching paragraphIndex.
     */
    fun showParagraphComments(segmentId: String, quotedText: String?, paragraphIndex: Int) {
        if (bookSlug.isBlank()) return
        val thread = SegmentThreadState(
            paragraphIndex = paragraphIndex,
            chapterId = segmentId,
            quote = quotedText,
            comments = emptyList(),
            isLoading = true
        )
        selectedParagraph.value = thread
        viewModelScope.launch {
            val res = BackendCalls.getSegmentComments(bookSlug, segmentId)
            val it = res.getOrNull()
            // A failed fetch leaves this null, which becomes an empty list below, so an error
            // shows as an empty thread.
            val filterL = (it?.comments ?: null)?.filter { it.paragraphIndex == paragraphIndex } ?: null
            // Re-reads the selection after the fetch. If it was cleared or replaced meanwhile it is
            // left as is; otherwise only comments and isLoading change.
            val sel = selectedParagraph.value
            if (sel !== thread) return@launch
            selectedParagraph.value = if (sel != null) {
                SegmentThreadState(
                    paragraphIndex = sel.paragraphIndex,
                    chapterId = sel.chapterId,
                    quote = sel.quote,
                    comments = filterL ?: emptyList(),
                    isLoading = false
                )
            } else null
        }
    }

    fun postComment(segmentId: String, paragraphIndex: Int, quotedText: String?, content: String, quoteTag: String?) {
        // Content is trimmed, and blank content returns before any coroutine starts.
        val cleaned = content.trim()
        if (cleaned.length == 0) return
        viewModelScope.launch {
            // A stored user name of "guest" blocks posting with a login toast; a muted user is
            // blocked next.
            val repo = AppSettingsRepository(AppHolder.app)
            if (repo.getUserName() == "guest") {
                commentState.update { it.copy(toast = "请先登录后再评论") }
                return@launch
            }
            if (repo.isMuted()) {
                commentState.update { it.copy(toast = "您已被禁言，暂时无法评论") }
                return@launch
            }
            // The signed-in user name is sent as author, and the fifth and sixth arguments are
            // passed as null.
            val res = BackendCalls.postSegmentComment(
                bookSlug,
                segmentId,
                repo.getUserName(),
                paragraphIndex,
                null,
                null,
                quotedText,
                cleaned
            )
            if (res.isFailure) {
                val it3 = res.exceptionOrNull()
                // ApiException 401 maps to a login-expired message, 403 to login required, other
                // codes to a generic failure; any other exception means the backend is
                // unreachable.
                val code = if (it3 is ApiException) {
                    when (it3.code) {
                        401 -> "登录已失效，请重新登录"
                        403 -> "请先登录后再评论"
                        else -> "评论失败，请稍后重试"
                    }
                } else "评论失败，后端未连接"
                commentState.update { it.copy(toast = code) }
            } else {
                // Reloads the open thread only when it shows the same segment and paragraph, so
                // the new comment appears there.
                selectedParagraph.value?.let {
                    if (it.chapterId == segmentId && it.paragraphIndex == paragraphIndex) {
                        showParagraphComments(
                            segmentId,
                            quotedText,
                            paragraphIndex
                        )
                    }
                }
                commentState.update { it.copy(toast = "评论已发布") }
            }
        }
    }

    // ListItemComposable's book 段评 row: opens its paragraph's thread, as SegmentCommentsScreen's rows do.
    fun openSegmentComment(comment: com.telvanix.reader.data.api.BookSegmentCommentItem) =
        showParagraphComments(comment.chapterId ?: "", comment.quotedText, comment.paragraphIndex)

    // ListItemComposable's 章评 rows (guesses, nothing tells more): 编辑 marks the comment for a comment input to edit.
    @JvmField val editingComment = MutableStateFlow<com.telvanix.reader.data.api.CommentItem?>(null)
    fun editComment(comment: com.telvanix.reader.data.api.CommentItem, isReply: Boolean) {
        editingComment.value = comment
    }

    // 删除, as ReaderViewModel.deleteComment: the server has no delete, so the comment is reported.
    fun deleteComment(comment: com.telvanix.reader.data.api.CommentItem, isReply: Boolean) {
        // The report runs in the background, and the toast is set at once without waiting for its
        // result.
        viewModelScope.launch { syncBookJob(comment.id) }
        commentState.update { it.copy(toast = "已举报，感谢反馈") }
    }

    // 回复: [text] answers comment [id] in the open paragraph's chapter; nothing is sent without text or an open thread.
    fun replyComment(id: String, text: String?, isReply: Boolean) {
        val body = text?.trim().orEmpty()
        val chapterId = selectedParagraph.value?.chapterId ?: return
        if (body.isEmpty()) return
        // Sends the reply with the current stored user name and the target id as the last
        // argument; the result is not checked and no toast follows.
        viewModelScope.launch { BackendCalls.postChapterComment(bookSlug, chapterId, AppSettingsRepository(AppHolder.app).getUserName(), body, id) }
    }
}
