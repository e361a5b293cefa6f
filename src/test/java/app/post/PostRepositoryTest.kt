/*
 * Runs post operations against the server that StubRule serves: sharing a booklist as a post,
 * liking it, commenting, listing topics and soft-deleting it. A second test checks that a like
 * fails once the client's auth token is cleared. Each test calls login first.
 */
package app.post

import app.booklist.BooklistApi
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
class PostRepositoryTest {
    @get:Rule
    val stub = StubRule()

    @Test
    fun sharedBooklistPostIsLikedRepliedAndDeleted() = runBlocking {
        login("读者甲", "pw")
        val listId = BooklistApi.createTag("雨天读物", null, null).getOrThrow()
        // The request is invoked as a function; the next assertion shows the post content joins a
        // prefix with the title, then a newline, then the text.
        val post = SharePostRequest("雨天读物", "两本书", listId)().getOrThrow()
        assertEquals("分享书单：雨天读物\n两本书", PostRepository.getPosts("square", 1, 10, null, null).getOrThrow().items.single().content)
        assertTrue(LikePostRequest(post.id)().getOrThrow().liked)
        PostRepository.postComment(post.id, "同好").getOrThrow()
        val detail = PostRepository.getPost(post.id).getOrThrow()
        assertEquals(listId to listOf("同好"), detail.booklist?.id to detail.comments.map { it.content })
        // The topic names must come back in exactly this order.
        assertEquals(listOf("日常", "推书", "讨论"), PostRepository.getTopics().getOrThrow().topics.map { it.name })
        PostRepository.softDeletePost(post.id).getOrThrow()
        // This getPosts overload takes the page first, and it must no longer list the soft-deleted
        // post.
        assertTrue(PostRepository.getPosts(1, "all", null, null).getOrThrow().posts.isEmpty())
    }

    @Test
    fun likeSignedOutFailsWithServerMessage() = runBlocking {
        login("读者甲", "pw")
        val post = PostRepository.share("bl9", "书单", "").getOrThrow()
        // Only the token is cleared, so the like reaches the server unauthenticated and the Result
        // carries the server's message.
        com.telvanix.reader.data.api.BackendClient.setAuthToken(null)
        assertEquals("请先登录", LikePostRequest(post.id)().exceptionOrNull()?.message)
    }
}
