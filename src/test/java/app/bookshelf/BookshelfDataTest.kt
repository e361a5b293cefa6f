/*
 * Robolectric tests cover the bookshelf data layer: the Room DAO behind BookshelfRepository,
 * status and progress updates, the cover refresh job against StubRule, and the UpdateStore file.
 * Each test gets a new AppDatabase, because the singleton is cleared before the test and closed
 * after it. The UpdateStore test resets the store's loaded flag by reflection, so the store reads
 * the file written in that test.
 */
package app.bookshelf

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.test.core.app.ApplicationProvider
import app.booklist.DetailRefreshJob
import app.input.AppHolder
import app.remote.StubRule
import com.telvanix.reader.data.bookshelf.AppDatabase
import com.telvanix.reader.data.bookshelf.UpdateStoreData
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookshelfDataTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var repository: BookshelfRepository

    @get:Rule
    val stub = StubRule()

    @Before
    fun setUp() {
        // The singleton is cleared so the repository does not reuse a database left by an earlier
        // test.
        AppDatabase.instance = null
        repository = BookshelfRepository(context)
    }

    @After
    fun tearDown() {
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    /**
     * Every field is fixed except slug and lastReadAt, so lastReadAt alone decides the shelf
     * order.
     */
    private fun book(slug: String, lastReadAt: Long) =
        BookEntity(slug, "书$slug", "作者", null, "c1", null, null, "reading", 30, 1L, lastReadAt)

    @Test
    fun shelfListsNewestReadFirst() = runBlocking {
        repository.dao.insert(book("a", 10))
        repository.dao.insert(book("b", 30))
        repository.dao.insert(book("c", 20))
        // The books are inserted with times 10, 30 and 20. Newest read first gives b (30), c (20),
        // a (10).
        assertEquals(listOf("b", "c", "a"), repository.dao.loadBookshelf().first().map { it.slug })
    }

    @Test
    fun finishedSetsFullProgressOtherStatusesKeepIt() = runBlocking {
        repository.dao.insert(book("a", 10))
        repository.updateStatus("a", "finished")
        val finished = repository.findBySlug("a")!!
        assertEquals("finished" to 100, finished.status to finished.progressPercent)
        repository.updateStatus("a", "plan")
        val plan = repository.findBySlug("a")!!
        // plan keeps the 100 that finished set; progress does not drop back to 30.
        assertEquals("plan" to 100, plan.status to plan.progressPercent)
    }

    @Test
    fun progressAndLastReadWriteTheirColumns() = runBlocking {
        val dao = repository.dao
        dao.insert(book("a", 10))
        // The update runs inside a Room transaction. It sets the chapter, title, time and percent
        // and leaves the status as reading.
        CoroutinesRoom.execute(AppDatabase.instance!!, true, UpdateReadingProgress(dao, "a", "c7", 70L, 42, "第七章"))
        val progress = dao.findBySlug("a")!!
        assertEquals(listOf<Any?>("c7", "第七章", 70L, 42, "reading"),
            listOf(progress.lastChapterId, progress.lastChapterTitle, progress.lastReadAt, progress.progressPercent, progress.status))
        CoroutinesRoom.execute(AppDatabase.instance!!, true, UpdateLastRead(dao, "a", 90L, "c9"))
        val lastRead = dao.findBySlug("a")!!
        // UpdateLastRead moves the chapter and time, clears the chapter title and keeps 42
        // percent.
        assertEquals(listOf<Any?>("c9", null, 90L, 42),
            listOf(lastRead.lastChapterId, lastRead.lastChapterTitle, lastRead.lastReadAt, lastRead.progressPercent))
    }

    @Test
    fun refreshFetchesOnlyMissingAndInlineCovers() = runBlocking {
        // An inline data cover counts as missing and is replaced by the served one, while a remote
        // URL is left alone.
        repository.dao.insert(book("qingshi-lane", 10).copy(coverUrl = "data:image/png;base64,AAAA"))
        repository.dao.insert(book("cloud-sea", 20).copy(coverUrl = "https://covers.invalid/mine.png"))
        DetailRefreshJob(repository).run()
        assertEquals("https://covers.invalid/qingshi.png", repository.findBySlug("qingshi-lane")!!.coverUrl)
        assertEquals("https://covers.invalid/mine.png", repository.findBySlug("cloud-sea")!!.coverUrl)
    }

    @Test
    fun updateStoreKeepsBadgesAndSeenCountsInItsFile() {
        AppHolder.context = context
        val file = File(context.filesDir, "book_update.json")
        // The unknown extra key checks that loading still works: hasUpdate("a") is true right
        // after.
        file.writeText("""{"known":{"a":12},"hasUpdate":{"a":true},"extra":1}""")
        // the store is a process-wide object: an earlier test may have loaded another app's file
        (UpdateStore::class.java.getDeclaredField("loaded").apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
        assertTrue(UpdateStore.hasUpdate("a"))
        assertFalse(UpdateStore.hasUpdate("b"))
        UpdateStore.data = UpdateStore.data.copy(lastRead = UpdateStore.data.lastRead + ("b" to 3), hasUpdate = mapOf("a" to false))
        UpdateStore.save()
        val saved = Json.decodeFromString(UpdateStoreData.serializer(), file.readText())
        // Strict Json decoding succeeds, so the saved file has dropped extra. The seen counts read
        // from known come back as lastRead, with b added.
        assertEquals(UpdateStoreData(mapOf("a" to 12, "b" to 3), mapOf("a" to false)), saved)
    }
}
