/*
 * A Robolectric test takes one booklist through its whole life against StubRule. It is created,
 * gets books by two paths, is renamed, collected, read back, featured on home, loses an item and
 * is deleted.
 */
package app.booklist

import app.remote.StubRule
import app.repo.login
import app.repository.BooklistRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BooklistApiTest {
    @get:Rule
    val stub = StubRule()

    @Test
    fun booklistIsBuiltCollectedAndEdited() = runBlocking {
        login("读者甲", "pw")
        val id = BooklistApi.createTag("雨天读物", null, null).getOrThrow()
        BooklistApi.addItem(id, "cloud-sea", "适合下雨天", null).getOrThrow()
        BooklistRepository.addBookToBooklist(id, "main", "main", "星落长河", "long-river", null, "HIATUS").getOrThrow()
        BooklistApi.saveBooklist(id, "雨天书单", "两本书", "治愈").getOrThrow()
        assertTrue(BooklistApi.collect(id).getOrThrow().collected)
        val detail = BooklistApi.getDetail(id).getOrThrow()
        // Items keep the order they were added in: one through BooklistApi, then one through
        // BooklistRepository.
        assertEquals("雨天书单" to listOf("云海行舟", "星落长河"), detail.title to detail.items.map { it.title })
        assertEquals(id, BooklistApi.fetchHome().getOrThrow().featuredBooklists.single().id)
        BooklistApi.removeItem(id, "cloud-sea").getOrThrow()
        // After cloud-sea is removed, the list counts one item.
        assertEquals(1, BooklistApi.getBooklists("mine", 1).getOrThrow().booklists.single().itemCount)
        BooklistApi.deleteBooklist(id).getOrThrow()
        assertTrue(BooklistApi.getBooklists("all", 1).getOrThrow().booklists.isEmpty())
    }
}
