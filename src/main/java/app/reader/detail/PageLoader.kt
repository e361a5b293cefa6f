/*
 * Adds a book to the shelf or removes it, depending on the loading flag, and then flips the flag.
 * When the flag is true, a writer is built from the slug alone and handed on with the database.
 * When it is false, a new BookEntity is built and written, and the page is recorded under the slug
 * in UpdateStore's lastRead map, which is then saved.
 */
package app.reader.detail

import androidx.compose.runtime.MutableState
import java.util.Collections
import app.bookshelf.BookEntity
import app.bookshelf.BookshelfRepository
import app.bookshelf.BookshelfWriter
import app.bookshelf.UpdateStore
import app.dto.BookDetailDto
import app.dto.ChapterDto

class PageLoader(
    val repository: BookshelfRepository,
    val pageName: String,
    val item: BookDetailDto,
    val info: ChapterDto?,
    val page: Int,
    val loading: MutableState<Boolean>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form LaunchLoadLambda launches. */
    constructor(
        repository: BookshelfRepository, pageName: String, item: BookDetailDto, info: ChapterDto?, page: Int,
        loading: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") c: kotlin.coroutines.Continuation<*>?,
    ) : this(repository, pageName, item, info, page, loading)

    /**
     * The scope is ignored; all the work happens in load.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    suspend fun load() {
        // The true branch never touches UpdateStore, so a page recorded earlier stays in lastRead.
        if (loading.value) {
            val dao = repository.dao
            val writer = BookshelfWriter(dao, pageName, 2)
            B1.g_2.a(dao.database, writer)
            loading.value = false
            return
        }
        // A null book name becomes an empty title.
        val name = item.name ?: ""
        val coverUrl = l3.l_2.L(item.coverUrl)
        // A null info leaves both chapter fields null; the same chapter id fills both
        // lastChapterId and firstChapterId.
        val chapterId = info?.id
        val chapterName = info?.name
        // The two clock reads are separate, so addedAt and lastReadAt can differ by a few
        // milliseconds.
        val now = System.currentTimeMillis()
        val now2 = System.currentTimeMillis()
        val bookEntity = BookEntity(
            slug = pageName,
            title = name,
            author = item.author,
            coverUrl = coverUrl,
            lastChapterId = chapterId,
            lastChapterTitle = chapterName,
            firstChapterId = chapterId,
            status = "reading",
            progressPercent = 0,
            addedAt = now,
            lastReadAt = now2
        )
        val dao = repository.dao
        val writer = BookshelfWriter(dao, bookEntity, 0)
        B1.g_2.a(dao.database, writer)
        loading.value = true
        // Called before data is read, so the cache holds its loaded contents rather than a
        // default.
        UpdateStore.ensureLoaded()
        val cache = UpdateStore.data
        val map: Map<String, Int> = cache.lastRead
        // For example, {"a":3} with pageName "b" and page 5 gives {"a":3,"b":5}, and pageName "a"
        // would replace the 3 with 5.
        val newA: Map<String, Int> = if (map.isEmpty()) {
            Collections.singletonMap(pageName, page)
        } else {
            val mut = map.toMutableMap()
            mut[pageName] = page
            mut
        }
        // copy keeps every other field of the cache, such as hasUpdate, unchanged.
        val updated = cache.copy(lastRead = newA)
        UpdateStore.data = updated
        UpdateStore.save()
    }
}
