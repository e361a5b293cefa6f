package app.cache

import app.dto.BookListResponse

/** Disk cache of first catalog pages: one [CatalogEntry] file per sort key under filesDir/catalog_cache. */
object CatalogListCache : JsonFileCache("catalog_cache") {
    /** The stored page whatever its age, or null when absent or unreadable. */
    fun read(key: String): BookListResponse? = runCatching {
        json.decodeFromString(CatalogEntry.serializer(), fileFor(key).readText()).resp
    }.getOrNull()

    /** The stored page for [key] whatever its age (the fallback when the server fails), or null. */
    fun get(key: String): BookListResponse? = read(key)

    fun write(key: String, value: BookListResponse) =
        store(key, json.encodeToString(CatalogEntry.serializer(), CatalogEntry(System.currentTimeMillis(), value)))
}
