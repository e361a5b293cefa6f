package app.cache

import app.dto.ChapterContentDto

/** Disk cache of chapter texts: one [ChapterContentDto] file per chapter id under filesDir/chapter_cache. */
object ChapterCache : JsonFileCache("chapter_cache") {
    fun write(value: ChapterContentDto) = store(value.id, json.encodeToString(ChapterContentDto.serializer(), value))

    // ListItemComposable's chapter row (its 缓存 tag): the cache folder made ready, and a chapter's file in it.
    fun prepare() = ensureDir()
    fun chapterFile(chapterId: String) = fileFor(chapterId)
}
