/*
 * Loads the chapter comments of one book chapter into a StateFlow and posts new ones to the
 * chapter last loaded. load records that chapter in postTarget. postComment reads it and hands off
 * to post, which toasts the outcome and calls load again after a success.
 */
package app.reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.input.AppHolder
import app.remote.ApiException
import app.remote.BackendCalls
import app.settings.AppSettingsRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The chapter comments (章评) of the open chapter: loaded, posted to and liked (likeCommentCoroutine). */
class ChapterCommentViewModel : ViewModel() {
    val _uiState = MutableStateFlow(ChapterCommentUiState())
    val uiState = _uiState.asStateFlow()
    private var loadJob: Job? = null

    fun load(bookId: String, chapterId: String) {
        // Set before the fetch, so a later postComment targets this chapter even if the load
        // fails.
        postTarget = bookId to chapterId
        _uiState.update { it.copy(isLoading = true, error = null) }
        // Cancelling the previous load keeps an older chapter's late response from overwriting the
        // state for this one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val r = BackendCalls.getChapterComments(1, bookId, chapterId)
            // isLoading is cleared on both success and failure. A failure keeps the earlier
            // comments and only sets the error text.
            _uiState.update { s ->
                r.fold({ s.copy(isLoading = false, comments = it.comments, commentTotal = it.total) }, { s.copy(isLoading = false, error = "章评加载失败") })
            }
        }
    }

    /** Posts a 章评 as the signed-in name; a guest is refused, and the list reloads after success. */
    private fun post(bookId: String, chapterId: String, text: String) {
        val body = text.trim()
        // Text that is empty after trimming sends nothing and shows no toast.
        if (body.isEmpty()) return
        viewModelScope.launch {
            val name = AppSettingsRepository(AppHolder.app).getUserName()
            // A stored user name of exactly "guest" gets the sign-in toast, and no request is
            // made.
            if (name == "guest") return@launch _uiState.update { it.copy(toast = "请先登录后再评论") }
            val r = BackendCalls.postChapterComment(bookId, chapterId, name, body)
            val e = r.exceptionOrNull()
            _uiState.update {
                // A 401 ApiException means the session expired, any other ApiException asks for a
                // retry, and every other exception reports that the backend is not connected.
                it.copy(toast = when {
                    e == null -> "评论已发布"
                    e is ApiException && e.code == 401 -> "登录已失效，请重新登录"
                    e is ApiException -> "评论失败，请稍后重试"
                    else -> "评论失败，后端未连接"
                })
            }
            if (e == null) load(bookId, chapterId)
        }
    }

    // AdminPanelContent's 章评 sheet (its CommentInputBar): posts [text] to the chapter last loaded.
    var postTarget: Pair<String, String>? = null
    fun postComment(text: String) {
        // Before any load, postTarget is null and the text is dropped without a toast.
        val (bookId, chapterId) = postTarget ?: return
        post(bookId, chapterId, text)
    }
}
