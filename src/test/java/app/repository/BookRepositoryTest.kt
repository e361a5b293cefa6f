package app.repository

import app.remote.StubRule
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookRepositoryTest {
    @get:Rule
    val stub = StubRule()

    @Test
    fun catalogDetailAndChapterComeFromTheServer() = runBlocking {
        val repo = BookRepository()
        val xianxia = repo.loadCatalog(1, "hot", null, "xianxia").getOrThrow().books!!.single()
        assertEquals("云海行舟" to "白鹭", xianxia.title to xianxia.resolveAuthorName())
        assertEquals(listOf("仙侠", "都市", "历史"), repo.getCategories().getOrThrow())
        val detail = repo.getBookDetail(xianxia.id!!, false).getOrThrow()
        assertEquals(2, detail.chapters!!.size)
        val first = repo.getChapterContent(detail.chapters!!.first().id!!).getOrThrow()
        assertFalse(first.fromOffline)
        assertTrue(first.chapter.content!!.startsWith("云海渡口"))
        // A new repository is used, so this result cannot depend on anything cached in the
        // instance that made the earlier calls.
        assertTrue(BookRepository().getChapterContent("cs-1").getOrThrow().fromOffline)
    }
}
