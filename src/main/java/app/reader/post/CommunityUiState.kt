package app.reader.post

/**
 * UI snapshot for the community feed; loaders keep totalPages at least 1.
 */
data class CommunityUiState(
    val feed: String,
    val topics: List<Any>,
    val selectedTopicId: String?,
    val keyword: String?,
    val accountId: String?,
    val posts: List<Any>,
    val isLoading: Boolean,
    val isLoadingMore: Boolean,
    val page: Int,
    val totalPages: Int,
    val error: String?,
)
