package app.post

import kotlinx.serialization.Serializable

/** 一条广场帖子（发帖、点赞的返回）。 */
@Serializable
data class PostDto(
    val id: String,
    val authorName: String = "",
    val content: String = "",
    val images: List<String> = emptyList(),
    val booklistId: String? = null,
    val likeCount: Int = 0,
    val liked: Boolean = false,
    val createdAt: Long = 0,
)
