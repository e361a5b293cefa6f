package app.reader.post

import com.telvanix.reader.data.api.PostItem
import com.telvanix.reader.data.api.PostTopic

/**
 * UI snapshot for the community feed; loaders keep totalPages at least 1.
 */
data class CommunityUiState(
    val feed: String,
    val topics: List<PostTopic>,
    val selectedTopicId: String?,
    val keyword: String?,
    val accountId: String?,
    val posts: List<PostItem>,
    @JvmField val isLoading: Boolean,
    @JvmField val isLoadingMore: Boolean,
    @JvmField val page: Int,
    @JvmField val totalPages: Int,
    val error: String?,
) {
    /** The square feed, all topics, no keyword, before the first load. */
    constructor() : this("square", emptyList(), null, null, null, emptyList(), false, false, 1, 1, null)

    /** The post list's name for [error]. */
    val topicError: String? get() = error

    companion object {
        /** Java's copy with a default mask: a set bit n keeps field n (in declaration order). */
        @JvmStatic
        fun copy(
            s: CommunityUiState, feed: String?, topics: List<PostTopic>?, selectedTopicId: String?, keyword: String?,
            accountId: String?, posts: List<PostItem>?, isLoading: Boolean, isLoadingMore: Boolean, page: Int,
            totalPages: Int, error: String?, mask: Int,
        ): CommunityUiState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return CommunityUiState(
                if (keep(0)) s.feed else feed!!, if (keep(1)) s.topics else topics!!,
                if (keep(2)) s.selectedTopicId else selectedTopicId, if (keep(3)) s.keyword else keyword,
                if (keep(4)) s.accountId else accountId, if (keep(5)) s.posts else posts!!,
                if (keep(6)) s.isLoading else isLoading, if (keep(7)) s.isLoadingMore else isLoadingMore,
                if (keep(8)) s.page else page, if (keep(9)) s.totalPages else totalPages, if (keep(10)) s.error else error,
            )
        }
    }

    // ProfileContentLambda's pull-to-refresh list (ListUiState): refreshing while a load runs with no posts shown, as PostListScreen's indicator.
    val isRefreshing: Boolean get() = isLoading && posts.isEmpty()
}
