/*
 * Loads a book's detail into the view model's UI state and then starts follow-up work. One
 * coroutine reports the view and gathers stats, votes, rating, comments, characters and an ad.
 * Separate coroutines prefetch up to two chapters. isLoading is cleared with the detail, so the
 * screen can render before the extras arrive. LoadBookJob only runs loadBookJob for its stored id.
 */
package app.reader.detail

import androidx.lifecycle.viewModelScope
import app.remote.BackendCalls
import app.util.plainValue
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 首条链路是 [ReaderRepository.getBookDetail]；成功后写入详情，并在 viewModelScope 中另起协程
 * 发 `reportBookView`，再依次拉 6 个统计接口，同时预取前 2 章；失败时写入错误提示。
 */
internal suspend fun BookDetailViewModel.loadBookJob(bookId: String) {
        repository.getBookDetail(bookId, false)
            .onSuccess { book ->
                uiState.update { it.copy(detail = book, isLoading = false) }
                // This coroutine is launched in viewModelScope, so it keeps running after
                // loadBookJob returns. The six fetches run one after another, and getOrNull turns
                // each failure into null, so one failed call does not stop the rest.
                viewModelScope.launch {
                    // 封面只在是 http 地址的字符串时才上报
                    val coverUrl: String? = (plainValue(book.coverUrl) as? String)?.takeIf { it.startsWith("http") }
                    BackendCalls.reportBookView(bookId, book.name, book.author, coverUrl)
                    val stats = BackendCalls.getBookStats(bookId).getOrNull()
                    val voteBalance = BackendCalls.getVoteBalance().getOrNull()
                    val rating = BackendCalls.getRating(bookId).getOrNull()
                    val comments = BackendCalls.getComments(bookId, 1).getOrNull()
                    val chars = BackendCalls.getCharacters(bookId).getOrNull()
                    val ad = BackendCalls.getAds("detail").getOrNull()?.creatives?.firstOrNull()
                    // All results are written in one update. A missing comment page gives an empty
                    // list with total 0.
                    uiState.update {
                        it.copy(
                            stats = stats,
                            voteBalance = voteBalance,
                            rating = rating,
                            comments = comments?.comments ?: emptyList(),
                            commentTotal = comments?.total ?: 0,
                            characters = chars?.characters ?: emptyList(),
                            ad = ad
                        )
                    }
                    // The impression is reported only after the ad is in state, and only when an
                    // ad with an id came back.
                    ad?.id?.let { adId -> BackendCalls.reportImpression(adId, "detail") }
                }
                // Each of up to two chapters with a non-null id gets its own coroutine, and
                // runCatching keeps prefetch errors inside it.
                book.chapters?.take(2)?.forEach { ch ->
                    ch.id?.let { chapId ->
                        viewModelScope.launch {
                            runCatching { repository.prefetchChapter(chapId) }
                        }
                    }
                }
            }
            .onFailure {
                // This message is the fallback used when the exception carries no message.
                val msg = it.message ?: "加载失败，请稍后重试"
                uiState.update { s -> s.copy(isLoading = false, error = msg) }
            }
}

/** The job object BookDetailViewModel.loadBook starts: runs [loadBookJob]. */
class LoadBookJob(private val viewModel: BookDetailViewModel, private val bookId: String) {
    suspend fun run() = viewModel.loadBookJob(bookId)
}
