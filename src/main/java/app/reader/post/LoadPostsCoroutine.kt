/*
 * Fetches one page of posts and folds it into the shared CommunityStateHolder state with atomic
 * update calls. Type "hot" goes to HotPostRepository, ignoring pageNumber, keyword, accountId and
 * append, and always yields a single page. Other types go to PostRepository with all four. Every
 * outcome lowers both isLoading and isLoadingMore.
 */
package app.reader.post

import app.profile.HotPostRepository
import app.post.PostRepository
import com.telvanix.reader.data.api.HotPostsResponse
import com.telvanix.reader.data.api.PostListResponse
import kotlinx.coroutines.flow.update

class LoadPostsCoroutine(
    private val type: String,
    private val pageNumber: Int,
    private val keyword: String?,
    private val accountId: String?,
    private val stateHolder: CommunityStateHolder,
    private val append: Boolean,
) {
    suspend fun invoke() {
        val state = stateHolder.state
        if (type == "hot") {
            val result = HotPostRepository.getHotPosts()
            result.onSuccess { response: HotPostsResponse ->
                state.update { current ->
                    current.copy(
                        posts = response.posts,
                        isLoading = false,
                        isLoadingMore = false,
                        page = 1,
                        totalPages = 1,
                    )
                }
            }
            // A failure shows a message only when the list is empty; if posts are already shown,
            // error becomes null and the posts stay.
            result.onFailure { err ->
                state.update { current ->
                    current.copy(
                        isLoading = false,
                        isLoadingMore = false,
                        error = if (current.posts.isEmpty()) err.message ?: "加载失败" else null,
                    )
                }
            }
            return
        }

        val result = PostRepository.getPosts(pageNumber, type, keyword, accountId)
        result.onSuccess { response: PostListResponse ->
            val pageSize = response.pageSize.coerceAtLeast(1)
            // Ceiling division: total 45 at pageSize 20 gives 64/20 = 3 pages, and total 0 gives
            // 0, which is raised to 1. pageSize is floored at 1 first, so a zero size cannot
            // divide by zero.
            val totalPages = ((response.total + pageSize - 1) / pageSize).coerceAtLeast(1)
            state.update { current ->
                current.copy(
                    posts = if (append) current.posts + response.posts else response.posts,
                    isLoading = false,
                    isLoadingMore = false,
                    page = response.page,
                    totalPages = totalPages,
                )
            }
        }
        result.onFailure { err ->
            state.update { current ->
                current.copy(
                    isLoading = false,
                    isLoadingMore = false,
                    error = if (current.posts.isEmpty()) err.message ?: "加载失败" else null,
                )
            }
        }
    }
}
