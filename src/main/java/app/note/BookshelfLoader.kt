/*
 * Loads every stored annotation, keeps those whose entity type equals slug (or all of them when
 * slug is null), and turns each one into an AnnotationAnchor titled from the bookshelf. The
 * anchors are sorted with ByKeyComparator and replace the contents of the shared target list. The
 * whole list is built before target is touched.
 */
package app.note

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import annotation.AnnotationStorage
import app.bookshelf.BookshelfRepository
import kotlinx.coroutines.CoroutineScope

/**
 * 读取全部批注, 按 slug 过滤后从书架查出书名, 排序写入列表。
 *
 * 无论成功与否, 结束后都把 loadingState 置为 true。
 */
internal class BookshelfLoader(
    private val context: Context,
    private val target: SnapshotStateList<AnnotationAnchor>,
    private val slug: String?,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun CoroutineScope.loadBookshelf() {
        // 出错时保留原列表
        runCatching {
            val appContext = context.applicationContext
            val db = BookshelfRepository(appContext)

            val items = AnnotationStorage.loadAllAnnotations(context)
                .filter { slug == null || it.entity.type == slug }
                .map { item ->
                    val bookId = item.bookId
                    // A failed lookup becomes null, the same as a missing book, so the title falls
                    // back to the raw id: a bookId of "abc" with no matching book shows as "abc".
                    val book = try { db.findBySlug(bookId) } catch (_: Throwable) { null }
                    AnnotationAnchor(
                        bookId = bookId,
                        bookTitle = book?.title ?: bookId,
                        chapterId = item.entity.chapterId,
                        entity = item.entity
                    )
                }
                .sortedWith(ByKeyComparator())

            // The list is cleared only after the sorted result exists, so observers never see it
            // half-filled.
            target.clear()
            target.addAll(items)
        }
        loadingState.value = true
    }
}
