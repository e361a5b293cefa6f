package app.sync

import app.bookshelf.BookEntity
import app.bookshelf.BookshelfRepository
import app.data.ChapterSource
import app.input.AppHolder
import app.remote.StubRule
import app.repo.login
import com.telvanix.reader.data.api.BackendClient
import com.telvanix.reader.data.bookshelf.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SyncAndUpdateTest {
    @get:Rule
    val stub = StubRule()

    @After
    fun closeDb() {
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    @Test
    fun shelfSyncsToTheSignedInAccount() = runBlocking {
        login("读者甲", "pw")
        BookshelfRepository(AppHolder.app).dao.insert(BookEntity("cloud-sea", "云海行舟", "白鹭", null, "cs-1", "cs-2", "第二章 云潮", "reading", 50, 1L, 2L))
        assertEquals(1, SyncRepository(AppHolder.app).sync().getOrThrow().shelfCount)
        assertEquals("cloud-sea", app.profile.HotPostRepository.getUserBookshelf("读者甲").getOrThrow().items.single().bookId)
    }

    @Test
    fun updateSourceOffersANewerBuildAndDownloadsIt() = runBlocking {
        val source = ChapterSource(AppHolder.app, currentVersionCode = 85)
        val url = BackendClient.baseUrl + "/update"
        val info = source.checkUrl(url).getOrThrow()!!
        assertEquals("0.17.0", info.versionName)
        assertTrue(source.download(url, info) {}.getOrThrow().readText().contains("0.17.0"))
    }
}
