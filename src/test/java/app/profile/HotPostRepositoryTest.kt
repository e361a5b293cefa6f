/*
 * Follows one flow across two users. 读者甲 reports a book view and shares a post; then 读者乙 signs in,
 * reads 甲's profile, shelf and posts, reports the post and blocks 甲. The assertions depend on this
 * order: the earlier view is what the stats and shelf reflect, and the block comes last.
 */
package app.profile

import app.post.PostRepository
import app.remote.BackendCalls
import app.remote.StubRule
import app.repo.login
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HotPostRepositoryTest {
    @get:Rule
    val stub = StubRule()

    @Test
    fun userPageShowsWhatTheUserDid() = runBlocking {
        login("读者甲", "pw")
        BackendCalls.reportBookView("cloud-sea", "cs-1", null, null).getOrThrow()
        val post = PostRepository.share("bl9", "书单", "").getOrThrow()
        // The shared post must be the only hot post.
        assertEquals(post.id, HotPostRepository.getHotPosts().getOrThrow().posts.single().id)
        assertEquals(1, HotPostRepository.getReadingStats().getOrThrow().days)
        login("读者乙", "pw")
        val profile = HotPostRepository.getUserProfile("读者甲").getOrThrow()
        // As seen by 读者乙, 甲 has one post and a one-day streak.
        assertEquals(1 to 1, profile.postCount to profile.stats?.streakDays)
        // The shelf holds only the book whose view was reported.
        assertEquals(listOf("cloud-sea"), HotPostRepository.getUserBookshelf("读者甲").getOrThrow().items.map { it.bookId })
        HotPostRepository.report(post.id, "广告").getOrThrow()
        assertTrue(HotPostRepository.blockUser("读者甲").getOrThrow())
        // After the block, 甲's posts come back empty for 乙.
        assertTrue(HotPostRepository.getUserPosts("读者甲", 1).getOrThrow().posts.isEmpty())
    }
}
