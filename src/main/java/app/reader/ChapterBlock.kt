package app.reader

/** 章节数据块（含 fromOffline 标记）。 */
data class ChapterBlock(
    val id: String,
    val title: String,
    val index: Int,
    val content: String,
    val rawContent: String,
    val fromOffline: Boolean,
)
