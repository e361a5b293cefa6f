package app.bookshelf

/**
 * The suspend members callers use on [BookshelfDao] (the DAO's Kotlin side; the Java class
 * implements them with a trailing Continuation).
 */
interface BookshelfAccess {
    suspend fun insert(book: BookEntity)

    suspend fun findBySlug(slug: String): BookEntity?

    suspend fun updateStatus(slug: String, status: String, progress: Int)

    suspend fun saveBook(slug: String)

    suspend fun updateProgress(slug: String, lastChapterId: String?, lastChapterTitle: String, lastReadAt: Long, progressPercent: Int)

    suspend fun updateLastRead(slug: String, lastChapterId: String, lastReadAt: Long)
}
