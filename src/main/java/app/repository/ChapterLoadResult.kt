package app.repository

import app.dto.ChapterContentDto

/** A loaded chapter; [fromOffline] is true when it came from the disk cache. */
class ChapterLoadResult(val chapter: ChapterContentDto, cached: Boolean) {
    val fromOffline: Boolean = cached
}
