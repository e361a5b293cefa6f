package app.cache

import app.dto.BookDetailDto

/** Disk cache of book details: one [BookMetaEntry] file per book under filesDir/book_detail_cache. */
object BookDetailCache : JsonFileCache("book_detail_cache") {
    /** The stored detail whatever its age, or null when absent or unreadable. */
    fun read(key: String): BookDetailDto? = runCatching {
        json.decodeFromString(BookMetaEntry.serializer(), fileFor(key).readText()).dto
    }.getOrNull()

    fun write(key: String, value: BookDetailDto) =
        store(key, json.encodeToString(BookMetaEntry.serializer(), BookMetaEntry(System.currentTimeMillis(), value)))
}
