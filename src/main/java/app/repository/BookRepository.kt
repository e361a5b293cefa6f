/*
 * Loads book lists, book details, chapter text and categories from the network, with in-memory
 * maps and age-limited file caches in front. It also saves reading progress and annotations.
 * getBookDetail and getChapterContent check memory first, then a file copy, then the API, and fill
 * both caches on a successful fetch. loadCatalog reads the catalog file cache for unfiltered first
 * pages, then asks the backend catalog, and falls back to loadBooks when that fails or comes back
 * empty. Prefetching, progress saving and getBookCatalog are built on top of these loaders.
 */
package app.repository

import android.content.Context
import android.util.Log
import annotation.AnnotationDto
import annotation.AnnotationPushBody
import annotation.AnnotationSyncCoroutine
import annotation.fromEntity
import app.bookshelf.BookshelfRepository
import app.data.model.CommentEntity
import app.dto.ChapterDto
import app.input.AppHolder
import app.reader.toAnnotation
import app.reader.toComment
import kotlinx.coroutines.coroutineScope
import app.cache.BookDetailCache
import app.cache.BookMetaEntry
import app.cache.CatalogEntry
import app.cache.CatalogListCache
import app.cache.ChapterCache
import app.dto.Author
import app.dto.BookDetailDto
import app.dto.BookDto
import app.dto.BookListResponse
import app.dto.CategoryDto
import app.dto.ChapterContentDto
import com.telvanix.reader.data.api.ApiClient
import com.telvanix.reader.data.api.BackendClient
import com.telvanix.reader.data.api.CatalogListResponse
import com.telvanix.reader.data.api.TelvanixApi

class BookRepository {
    /**
     * The getter reads ApiClient.api on every access, so each call uses whichever instance
     * ApiClient holds at that moment.
     */
    private val api: TelvanixApi get() = ApiClient.api
    /**
     * Keyed by the id passed to getBookDetail. Entries never expire; forceRefresh only replaces an
     * entry after a successful fetch.
     */
    private val bookCache = mutableMapOf<String, BookDetailDto>()
    /**
     * Keyed by chapterId and filled only by network fetches, never by disk reads.
     */
    private val chapterCache = mutableMapOf<String, ChapterContentDto>()

    /**
     * Turns each backend catalog item into a BookDto, wrapping the author and category strings,
     * and copies the paging fields unchanged.
     */
    fun CatalogListResponse.toBookListPage() = BookListResponse(
        books = books.map { dto ->
            BookDto(
                dto.bookId, dto.uid, dto.title, dto.bookId, dto.coverUrl,
                dto.status, dto.wordCount, dto.chapterCount, dto.viewCount,
                Author(dto.author),
                CategoryDto(dto.category)
            )
        },
        total = total, page = page, totalPages = totalPages
    )

    /**
     * Only an unfiltered first page is written to CatalogListCache under its sort key. A failed
     * request becomes Result.failure and skips that write.
     */
    suspend fun loadBooks(page: Int, sort: String, keyword: String?): Result<BookListResponse> = runCatching {
        api.getBooks(page, sort = sort, keyword = keyword).also { result ->
            if (page == 1 && keyword == null) CatalogListCache.write(sort, result)
        }
    }

    /**
     * With forceRefresh set, both caches are skipped on the way in, but a network failure still
     * falls back to the file copy.
     */
    suspend fun getBookDetail(id: String, forceRefresh: Boolean): Result<BookDetailDto> {
        if (!forceRefresh) {
            bookCache[id]?.let { return Result.success(it) }
            BookDetailCache.ensureDir()
            val file = BookDetailCache.fileFor(id)
            if (file.exists()) {
                val isFresh = try {
                    val entry = BookDetailCache.json.decodeFromString(BookMetaEntry.serializer(), file.readText())
                    // The file counts as fresh when saved less than 24 hours (86,400,000 ms) ago.
                    // An unparsable file counts as stale, so the network path runs.
                    System.currentTimeMillis() - entry.savedAt < 24 * 60 * 60 * 1000L
                } catch (e: Exception) {
                    false
                }
                if (isFresh) {
                    // If read returns null despite fresh metadata, control falls through to the
                    // network request.
                    BookDetailCache.read(id)?.let {
                        bookCache[id] = it
                        return Result.success(it)
                    }
                }
            }
        }
        // A successful fetch refreshes both caches. On failure the file copy is returned whatever
        // its age, and the original error is rethrown when no copy exists.
        return runCatching {
            api.getBookDetail(slug = id).also {
                bookCache[id] = it
                BookDetailCache.write(id, it)
            }
        }.recoverCatching { error ->
            // Fall back to the stored copy when the network request fails
            BookDetailCache.read(id)?.also { cached ->
                bookCache[id] = cached
            } ?: throw error
        }
    }

    suspend fun loadCatalog(page: Int, sort: String, keyword: String?, category: String?): Result<BookListResponse> {
        val kw = keyword?.trim()?.takeIf { it.isNotEmpty() }
        // Blank strings become null. For example, a keyword of "  " means no keyword, and "all" or
        // a blank category means no category filter.
        val cat = category?.trim()?.takeIf { it.isNotEmpty() && it != "all" }
        // Only unfiltered first pages use the catalog file cache, which stays valid for 30 minutes
        // (1,800,000 ms).
        if (page == 1 && kw == null && cat == null) {
            CatalogListCache.ensureDir()
            val file = CatalogListCache.fileFor(sort)
            if (file.exists()) {
                val isFresh = try {
                    val entry = CatalogListCache.json.decodeFromString(CatalogEntry.serializer(), file.readText())
                    System.currentTimeMillis() - entry.savedAt < 30 * 60 * 1000L
                } catch (e: Exception) {
                    false
                }
                if (isFresh) CatalogListCache.read(sort)?.let { return Result.success(it) }
            }
        }
        // For example, "hot" maps to "popular", "newest" maps to "updated", and any unlisted key
        // such as "rating" maps to "latest".
        val result = runCatching {
            // Map the app's sort keys onto the backend catalog's sort values
            val catalogSort = when (sort) {
                "updated", "newest" -> "updated"
                "popularity", "hot", "popular" -> "popular"
                "words" -> "words"
                else -> "latest"
            }
            // The page size is fixed at 24 items per request.
            BackendClient.api.getCatalog(page = page, pageSize = 24, sort = catalogSort, keyword = kw, category = cat).toBookListPage()
        }.getOrElse { return loadBooks(page, sort, kw) }
        // This write happens before the emptiness check, so an empty first page is cached too.
        if (page == 1 && kw == null && cat == null) CatalogListCache.write(sort, result)
        // An empty catalog page falls back to the plain book list
        return if (result.books.isNullOrEmpty()) loadBooks(page, sort, kw) else Result.success(result)
    }

    suspend fun getCategories() = runCatching {
        BackendClient.api.getCatalogCategories().categories.map { it.name }
    }

    /**
     * Sources are tried in order: the memory map, a disk file under 7 days old, then the network.
     */
    suspend fun getChapterContent(chapterId: String): Result<ChapterLoadResult> {
        // Memory hits report cached = false; only disk reads report cached = true.
        chapterCache[chapterId]?.let { return Result.success(ChapterLoadResult(it, cached = false)) }
        ChapterCache.ensureDir()
        val file = ChapterCache.fileFor(chapterId)
        val fromDisk = if (file.exists()) {
            // Files older than 7 days (604,800,000 ms by lastModified) are deleted and treated as
            // missing. Unreadable files are logged and left in place.
            if (!file.exists() || System.currentTimeMillis() - file.lastModified() > 7 * 24 * 60 * 60 * 1000L) {
                file.delete()
                null
            } else {
                try {
                    ChapterCache.json.decodeFromString(ChapterContentDto.serializer(), file.readText())
                } catch (error: Exception) {
                    Log.w("ChapterCache", "read failed: $chapterId", error)
                    null
                }
            }
        } else {
            null
        }
        // Disk hits are not copied into chapterCache, so repeated calls read the file again each
        // time.
        if (fromDisk != null) return Result.success(ChapterLoadResult(fromDisk, cached = true))
        return runCatching {
            // ChapterCache.write receives only the dto, so the file it writes is located from the
            // dto's own data.
            api.getChapterContent(chapterId = chapterId).also {
                chapterCache[chapterId] = it
                ChapterCache.write(it)
            }
        }.map { ChapterLoadResult(it, cached = false) }
    }

    /**
     * Skips chapters held in memory or stored on disk within 7 days. Otherwise it loads the
     * chapter through getChapterContent and discards the result, so failures go unreported.
     */
    suspend fun prefetchChapter(chapterId: String) {
        if (chapterCache.containsKey(chapterId)) return
        ChapterCache.ensureDir()
        val file = ChapterCache.fileFor(chapterId)
        if (file.exists() && System.currentTimeMillis() - file.lastModified() <= 7 * 24 * 60 * 60 * 1000L) return
        runCatching { getChapterContent(chapterId) }
    }

    /** Fetches each chapter into the caches (offline reading), reporting (done, total) after each one. */
    suspend fun preloadChapters(chapterIds: List<String>, onProgress: (Int, Int) -> Unit) {
        // Chapters load one after another. With 3 ids, progress is reported as (1,3), (2,3),
        // (3,3); an empty list never calls onProgress.
        chapterIds.forEachIndexed { i, id ->
            prefetchChapter(id)
            onProgress(i + 1, chapterIds.size)
        }
    }

    /** The book's chapter list (from its detail, cached like [getBookDetail]). */
    suspend fun getBookCatalog(slug: String): Result<List<ChapterDto>> =
        getBookDetail(slug, forceRefresh = false).map { it.chapters.orEmpty() }

    /**
     * Stores the open chapter as the book's last read one when the book is on the shelf: with its title and the
     * progress (UpdateReadingProgress) when the book's chapter list is at hand, else the chapter alone (UpdateLastRead).
     */
    suspend fun saveReadingProgress(slug: String, chapterId: String) {
        // runCatching swallows any exception. The return below leaves quietly when the book is not
        // on the shelf.
        runCatching {
            val dao = BookshelfRepository(AppHolder.app).dao
            dao.findBySlug(slug) ?: return
            // If the catalog can't be loaded, the list is empty, the index is -1, getOrNull(-1)
            // gives null, and only updateLastRead runs.
            val chapters = getBookCatalog(slug).getOrElse { emptyList() }
            val index = chapters.indexOfFirst { it.id == chapterId }
            val title = chapters.getOrNull(index)?.name
            // For example, the 5th of 20 chapters (index 4) stores (5 × 100) / 20 = 25, and the
            // last chapter stores 100.
            if (title == null) {
                dao.updateLastRead(slug, chapterId, System.currentTimeMillis())
            } else {
                // A guess: the progress is the share of the book's chapters read up to this one.
                dao.updateProgress(slug, chapterId, title, System.currentTimeMillis(), (index + 1) * 100 / chapters.size)
            }
        }
    }

    /** Sends a highlight or note to the server's annotations; throws when that fails. */
    suspend fun createComment(
        slug: String, chapterId: String, content: String, startOffset: Int, endOffset: Int?, endIndex: Int?,
        quotedText: String, color: String?,
    ): CommentEntity {
        // The id is "c-" followed by the current time in milliseconds. The creation time comes
        // from a second clock read, so it may differ slightly from the id.
        val item = CommentEntity(
            "c-${System.currentTimeMillis()}", chapterId, content, startOffset, endOffset, endIndex, quotedText, color,
            "unlisted", System.currentTimeMillis(), false, false,
        )
        // Pushes a one-item list. The entity is returned only if this call finishes without
        // throwing.
        BackendClient.api.pushAnnotations(AnnotationPushBody(listOf(AnnotationDto.fromEntity(item.toAnnotation(slug, chapterId)))))
        return item
    }

    /** Merges the book's local and server annotations (AnnotationSyncCoroutine) as the reader's highlights. */
    suspend fun syncAnnotations(context: Context, slug: String): List<CommentEntity> = coroutineScope {
        // coroutineScope waits for every child that run launches in this scope before the mapped
        // list is returned.
        AnnotationSyncCoroutine(context, slug).run(this).map { it.toComment() }
    }
}
