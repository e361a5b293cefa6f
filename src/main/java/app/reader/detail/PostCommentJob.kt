/*
 * Posts a comment for a book after checking the stored user name and mute flag, then refreshes the
 * first comment page and the book stats. Every exit path reports its outcome through the toast
 * field of uiState. Nothing is sent after the guest or muted early returns.
 */
package app.reader.detail

import app.input.AppHolder
import app.remote.ApiException
import app.remote.BackendCalls
import app.settings.AppSettingsRepository
import kotlinx.coroutines.flow.update

/**
 * 登录守门 → [app.settings.AppSettingsRepository]（用 [app.input.AppHolder.app] 当 Context）拿 `userName` →
 * 未登录（guest）或被禁言就 toast 提示并 return；否则发评论、重拉评论列表、更新统计。发评论出错按
 * `ApiException.code` 给出提示。
 */
internal suspend fun BookDetailViewModel.postCommentJob(shelfId: String, content: String) {
        val settingsRepo = AppSettingsRepository(AppHolder.app)
        val userName = settingsRepo.getUserName()
        if (userName == "guest") {
            uiState.update { it.copy(toast = "请先登录后再评论") }
            return
        }
        // Posting goes on only when isMuted returns false.
        if (settingsRepo.isMuted()) {
            uiState.update { it.copy(toast = "您已被禁言，暂时无法评论") }
            return
        }
        val sendResult = BackendCalls.postComment(shelfId, userName, content)
        if (sendResult.isFailure) {
            // Codes 401 and 403 from ApiException get specific messages. Any other code, such as
            // 500, gets the retry message, and errors that are not ApiException get the
            // not-connected message.
            val msg = when (val error = sendResult.exceptionOrNull()) {
                is ApiException -> {
                    when (error.code) {
                        401 -> "登录已失效，请重新登录"
                        403 -> "您已被禁言，暂时无法评论"
                        else -> "评论失败，请稍后重试"
                    }
                }
                else -> "评论失败，后端未连接"
            }
            uiState.update { it.copy(toast = msg) }
            return
        }
        // These two fetches run one after another, and a failure becomes null. A failed comment
        // fetch clears the list to empty with total 0, while the success toast still shows.
        val refreshComments = BackendCalls.getComments(shelfId, 1).getOrNull()
        val stats = BackendCalls.getBookStats(shelfId).getOrNull()
        uiState.update { s ->
            s.copy(
                comments = refreshComments?.comments ?: emptyList(),
                commentTotal = refreshComments?.total ?: 0,
                stats = stats,
                toast = "评论已发布"
            )
        }
}
