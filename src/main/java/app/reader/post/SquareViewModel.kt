package app.reader.post

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.post.PostRepository
import app.reader.ui2.ReaderStateHolder
import app.reader.ui2.ReportAction
import com.telvanix.reader.data.api.PostItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SquareViewModel : ViewModel() {
    /**
     * Public so actions in this package can update it directly; the UI reads the read-only state
     * below.
     */
    val _state = MutableStateFlow(CommunityUiState())
    @JvmField val state: MutableStateFlow<CommunityUiState> = _state

    /** Bumped when the feed or topic changes; a load started under an older value is dropped. */
    internal var filterGen = 0

    init {
        ensureLoaded()
        viewModelScope.launch {
            val result = PostRepository.getTopics()
            if (result.isSuccess) {
                _state.update { it.copy(topics = result.getOrThrow().topics) }
            }
        }
    }

    fun ensureLoaded() {
        // A load already in flight is not restarted; isLoading goes back to false only when
        // loadPosts finishes, on success or failure.
        if (_state.value.isLoading) return
        _state.update { it.copy(isLoading = true, error = null) }
        loadPosts(page = 1, append = false)
    }

    fun loadPosts(page: Int, append: Boolean) {
        // Filters are read before launching, so the request uses the values current at call time
        // even if they change while it runs.
        val s = _state.value
        val feed = s.feed
        val topicIdParam = s.selectedTopicId
        val kwParam = s.keyword
        val gen = filterGen
        viewModelScope.launch {
            val result = PostRepository.getPosts(feed = feed, page = page, pageSize = 10, topicId = topicIdParam, keyword = kwParam)
            if (gen != filterGen) return@launch
            if (result.isSuccess) {
                val resp = result.getOrThrow()
                _state.update { st ->
                    st.copy(
                        posts = if (append) st.posts + resp.items else resp.items,
                        page = resp.page,
                        totalPages = resp.totalPages,
                        isLoading = false,
                        isLoadingMore = false,
                    )
                }
            } else {
                _state.update { it.copy(isLoading = false, isLoadingMore = false) }
            }
        }
    }

    fun setSort(topicId: String?) {
        // Choosing the current topic again changes nothing and does not reload.
        if (_state.value.selectedTopicId == topicId) return
        // Posts and paging are cleared first so results of the old topic never show under the new
        // one.
        filterGen++
        _state.update { it.copy(selectedTopicId = topicId, posts = emptyList(), page = 1, totalPages = 1, isLoading = false, isLoadingMore = false) }
        ensureLoaded()
    }

    fun setChannel(feed: String) {
        if (_state.value.feed == feed) return
        filterGen++
        _state.update { it.copy(feed = feed, posts = emptyList(), page = 1, totalPages = 1, error = null, isLoading = false, isLoadingMore = false) }
        ensureLoaded()
    }

    fun removePost(postId: String) {
        _state.update { it.copy(posts = it.posts.filter { it.id != postId }) }
    }

    /** A keyword search (blank clears it) from page 1: SearchInputAction 1, which skips an unchanged keyword. */
    fun search(keyword: String) = SearchInputAction(this, mutableStateOf<Any?>(keyword), 1).invoke()

    /** Pull to refresh: page 1 again with the current filters. */
    fun refresh() {
        ensureLoaded()
    }

    /** The post list's names for the feed chips, the topic chips and 重试. */
    fun selectFeed(feed: String) = setChannel(feed)

    fun selectTopic(topicId: String?) = setSort(topicId)

    fun retry() = ensureLoaded()

    /** No favourite endpoint or state is known, so the card offers no 收藏 and this does nothing. */
    @Suppress("UNUSED_PARAMETER")
    fun toggleFavorite(context: Context, post: PostItem) {}

    /** Deletes my post (its card asked first), then drops it from the list. */
    suspend fun deletePost(context: Context, postId: String) = DeletePostCoroutine2(false, postId, this, context)(viewModelScope)

    suspend fun reportPost(context: Context, postId: String) =
        ReportAction(postId, "不当内容", ReaderStateHolder(context, mutableStateOf(false)))(viewModelScope)

    // plaza.PostViewModel.deletePost(id) (ActionCallbackLambda kind 1): deletes on the server, then drops it from the list.
    fun deletePost(postId: String) {
        viewModelScope.launch { PostRepository.deletePost(postId).onSuccess { removePost(postId) } }
    }
}
