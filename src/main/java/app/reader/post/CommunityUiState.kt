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
    val isLoading: Boolean,
    val isLoadingMore: Boolean,
    val page: Int,
    val totalPages: Int,
    val error: String?,
) {
    /** The square feed, all topics, no keyword, before the first load. */
    constructor() : this("square", emptyList(), null, null, null, emptyList(), false, false, 1, 1, null)
}
