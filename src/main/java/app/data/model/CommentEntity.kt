package app.data.model

/**
 * A highlight or note of the reader, as the view model shows it. [color] is "#AARRGGBB" or null
 * (the fixed highlight colour); [local] marks one that was only stored on the device.
 */
data class CommentEntity(
    val id: String,
    val chapterId: String,
    val content: String,
    val startOffset: Int,
    val endOffset: Int?,
    val endIndex: Int?,
    val quotedText: String,
    val color: String?,
    val visibility: String,
    val createdAt: Long,
    val deleted: Boolean,
    val local: Boolean,
)
