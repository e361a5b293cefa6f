/*
 * Runs MainActivity's community feed (书友圈) under Robolectric Compose tests, against a StubServer
 * that each test instance starts and @After stops. The @Before step points the app's settings at
 * that server, registers bob, who creates one post, and then registers alice. Each test then
 * drives the screen by navigating MainScreens.navController on the UI thread and polling with
 * waitUntil, because loads finish asynchronously. Results are checked twice: on screen through
 * shown(), and on the server through PostRepository or BackendClient calls, which use the
 * connection set up in @Before.
 */
package app.reader.post

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import app.profile.HotPostRepository
import app.post.PostRepository
import app.repo.register
import app.settings.AppSettingsRepository
import app.ui.content.MainScreens
import com.telvanix.reader.MainActivity
import com.telvanix.reader.data.api.BackendClient
import com.telvanix.reader.data.api.PostCreateBody
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class CommunityScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private val server = StubServer.start(0)

    /** bob posts first, then alice signs in. */
    @Before
    fun signIn() {
        // navigate() calls dereference navController with !!, so nothing may run until the
        // activity has set it.
        rule.waitUntil(30_000) { MainScreens.navController != null }
        runBlocking {
            // The server URL is stored before connectBackend is called, so the register and
            // createPost calls below go to this test's server.
            AppSettingsRepository(rule.activity.applicationContext).run { setServerUrl(server.baseUrl); connectBackend() }
            register("bob", "pw", "bob@example.invalid")
            // This post is created while bob is the last registered user, so later tests treat it
            // as another user's post; being the oldest, it is also feed().last().
            BackendClient.api.createPost(PostCreateBody("鲍勃的读后感", emptyList(), null))
            register("alice", "pw", "alice@example.invalid")
        }
    }

    @After
    fun stop() = server.stop()

    /**
     * Matches by substring, so a node reading "alice：写得真好" or "已赞 1" counts; true as soon as one
     * node matches.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * Reads page 1 of the "square" feed, 10 items, straight from the repository rather than the
     * UI; the tests take first() as the newest post and last() as the oldest.
     */
    private fun feed() = runBlocking { PostRepository.getPosts("square", 1, 10, null, null).getOrThrow().items }

    /** Opens 书友圈 and the detail of the post reading [text], until its button [tag] shows. */
    private fun openDetail(text: String, tag: String) {
        // openDetail waits for a tag rather than the text, because the detail shows post-reply or
        // the owner's post-detail-edit/delete buttons only once it has loaded.
        rule.runOnUiThread { MainScreens.navController!!.navigate("community") }
        rule.waitUntil(10_000) { shown(text) }
        rule.onNodeWithText(text).performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun publishLikeSearchAndDelete() {
        rule.runOnUiThread { MainScreens.navController!!.navigate("community") }
        rule.waitUntil(10_000) { shown("鲍勃的读后感") }
        rule.onNodeWithContentDescription("发帖").performClick()
        // The compose sheet's body field is the only text field whose hint contains 正文.
        rule.onNode(hasSetTextAction() and hasText("正文", substring = true)).performTextInput("今天读完了青石巷")
        rule.onNodeWithText("发布").performClick()
        // The sheet's own field shows the text too: wait for the sheet to close.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("发布").fetchSemanticsNodes().isEmpty() && shown("今天读完了青石巷") }
        // The post just published is the newest, so it heads the feed.
        val mine = feed().first()
        assertEquals("今天读完了青石巷", mine.content)
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("post-${mine.id}").fetchSemanticsNodes().isNotEmpty() }
        // performScrollTo brings the card into view, and filterToOne searches only this card's
        // children, so the 赞 button of another card is never hit.
        rule.onNodeWithTag("post-${mine.id}").performScrollTo().onChildren().filterToOne(hasText("赞 0")).performClick()
        rule.waitUntil(10_000) { shown("已赞 1") }
        // The search field is the only text field left on the feed screen, and the search button
        // is the clickable node inside it.
        rule.onNode(hasSetTextAction()).performTextInput("鲍勃")
        rule.onNode(hasClickAction() and hasAnyAncestor(hasSetTextAction())).performClick()
        // With the query 鲍勃, only bob's post may remain in the results.
        rule.waitUntil(10_000) { !shown("今天读完了青石巷") && shown("鲍勃的读后感") }
        // Popping and navigating again rebuilds the feed without the search query.
        rule.runOnUiThread { MainScreens.navController!!.popBackStack() }
        rule.runOnUiThread { MainScreens.navController!!.navigate("community") }
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("post-${mine.id}").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("post-${mine.id}").performScrollTo().onChildren().filterToOne(hasText("删除")).performClick()
        rule.onNodeWithTag("post-confirm-delete").performClick()
        // Deletion is checked both on the server and on screen.
        rule.waitUntil(10_000) { feed().none { it.id == mine.id } && !shown("今天读完了青石巷") }
    }

    @Test
    fun replyAndDeleteMyCommentInAPostsDetail() {
        rule.runOnUiThread { MainScreens.navController!!.navigate("community") }
        rule.waitUntil(10_000) { shown("鲍勃的读后感") }
        rule.onNodeWithText("鲍勃的读后感").performClick()
        // The empty-comments placeholder confirms the detail has loaded with no comments yet.
        rule.waitUntil(10_000) { shown("还没有评论，来抢沙发～") }
        rule.onNodeWithTag("post-reply").performTextInput("写得真好")
        rule.onNodeWithText("发送").performClick()
        // A comment is shown as "name：text", here with alice as author.
        rule.waitUntil(10_000) { shown("alice：写得真好") }
        val post = feed().first().id
        // single() also asserts that the reply created exactly one comment.
        val comment = runBlocking { PostRepository.getPost(post).getOrThrow().comments }.single()
        assertEquals("写得真好", comment.content)
        rule.onNodeWithTag("comment-delete-${comment.id}").performClick()
        // The confirmation dialog must appear before anything is deleted.
        rule.onNodeWithText("确定删除这条评论吗？其楼中楼也会一并删除，且不可恢复。").assertExists()
        rule.onNodeWithTag("comment-confirm-delete").performClick()
        rule.waitUntil(10_000) { shown("还没有评论，来抢沙发～") && !shown("alice：写得真好") }
        assertEquals(emptyList<Any>(), runBlocking { PostRepository.getPost(post).getOrThrow().comments })
    }

    @Test
    fun followTheAuthorFromTheirCardAndSeeTheirPostUnderFollowing() {
        // Created as alice, so the feed holds two posts: alice's first, then bob's last.
        runBlocking { BackendClient.api.createPost(PostCreateBody("爱丽丝的随笔", emptyList(), null)) }
        rule.runOnUiThread { MainScreens.navController!!.navigate("community") }
        rule.waitUntil(10_000) { shown("爱丽丝的随笔") }
        val bobs = "post-${feed().last().id}"
        // Scrolls the list, which is the node with a scroll-to-index action, until bob's card is
        // composed.
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasTestTag(bobs))
        rule.onNodeWithTag(bobs).onChildren().filterToOne(hasText("关注")).performClick()
        rule.waitUntil(10_000) { shown("已关注") }
        // The follow is checked on the server through bob's profile.
        assertEquals(true, runBlocking { HotPostRepository.getUserProfile("bob").getOrThrow().isFollowing })
        // The card's button now reads 已关注, and onNodeWithText matches exactly, so the single "关注"
        // node left is the feed's following tab.
        rule.onNodeWithText("关注").performClick()
        // The following feed keeps bob's post and drops alice's own.
        rule.waitUntil(10_000) { !shown("爱丽丝的随笔") && shown("鲍勃的读后感") }
    }

    @Test
    fun theFeedLoadsTheNextPageNearItsEnd() {
        // 11 new posts plus bob's make 12, so bob's post is the oldest and lies beyond a first
        // page of 10.
        runBlocking { (1..11).forEach { BackendClient.api.createPost(PostCreateBody("第${it}条", emptyList(), null)) } }
        rule.runOnUiThread { MainScreens.navController!!.navigate("community") }
        rule.waitUntil(10_000) { shown("第11条") }
        // Scrolling to index 9, near the end of the loaded items, is what should trigger the next
        // page.
        rule.onNode(hasScrollToIndexAction()).performScrollToIndex(9)
        // Retries until bob's oldest post can be scrolled to, which needs the second page.
        rule.waitUntil(10_000) { runCatching { rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("鲍勃的读后感")) }.isSuccess }
    }

    @Test
    fun likeAPostFromItsDetail() {
        openDetail("鲍勃的读后感", "post-reply")
        rule.onNodeWithContentDescription("点赞").performClick()
        // Passes only when the server counts one like and some node on screen reads "1".
        rule.waitUntil(10_000) { feed().single().likeCount == 1 && rule.onAllNodesWithText("1").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun reportAnotherUsersPostFromItsDetail() {
        openDetail("鲍勃的读后感", "post-reply")
        rule.onNodeWithContentDescription("举报").performClick()
        // The toast is posted from a coroutine on the main looper, so the looper is idled on each
        // poll.
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == "举报已提交，感谢反馈" }
    }

    @Test
    fun aGuestIsSentToSignInForTheFollowingFeedAndForALike() {
        // Logging out makes alice a guest for the rest of this test.
        runBlocking { AppSettingsRepository(rule.activity.applicationContext).logout() }
        rule.runOnUiThread { MainScreens.navController!!.navigate("community") }
        rule.waitUntil(10_000) { shown("鲍勃的读后感") }
        rule.onNode(hasText("赞 0")).performClick()
        // The toast is checked at once, before the redirect to the account route.
        assertEquals("请先登录后再点赞", ShadowToast.getTextOfLatestToast())
        rule.waitUntil(10_000) { MainScreens.navController!!.currentDestination?.route == "account" }
        rule.runOnUiThread { MainScreens.navController!!.popBackStack() }
        // Back on the feed, 广场 shows that its tabs are visible again.
        rule.waitUntil(10_000) { shown("广场") }
        // The first exact "关注" node is taken as the following tab and clicked through its OnClick
        // semantics action.
        rule.onAllNodesWithText("关注").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(10_000) { shown("登录后查看关注的人的动态") }
    }

    @Test
    fun aTopicChipFiltersTheFeed() {
        rule.runOnUiThread { MainScreens.navController!!.navigate("community") }
        rule.waitUntil(10_000) { shown("推书") && shown("鲍勃的读后感") }
        rule.onNodeWithText("推书").performClick()
        // bob's post was created with null as its third argument, and the 推书 filter shows none, so
        // the empty state appears.
        rule.waitUntil(10_000) { shown("还没有动态") }
        rule.onNodeWithText("全部").performClick()
        rule.waitUntil(10_000) { shown("鲍勃的读后感") }
    }

    @Test
    fun aTopicChosenWhileTheFirstLoadRunsShowsOnlyItsPosts() {
        // The topic id is read from the server, so the test does not depend on a fixed id.
        val topic = runBlocking { PostRepository.getTopics().getOrThrow().topics }.first { it.name == "推书" }
        val model = SquareViewModel()
        // selectTopic is called right after construction, while the model's first load may still
        // be running.
        model.selectTopic(topic.id)
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); !model.state.value.isLoading }
        // The final state must hold only 推书's posts, here none; posts from the unfiltered first
        // load must not remain.
        assertEquals(emptyList<Any>(), model.state.value.posts)
    }

    @Test
    fun deleteMyPostFromItsDetailAfterConfirming() {
        val mine = runBlocking { BackendClient.api.createPost(PostCreateBody("爱丽丝的随笔", emptyList(), null)) }
        // post-detail-delete appears only on the detail of the user's own post.
        openDetail("爱丽丝的随笔", "post-detail-delete")
        rule.onNodeWithTag("post-detail-delete").performClick()
        rule.onNodeWithTag("post-confirm-delete").performClick()
        // Waits until the post is gone both from the server and from the screen.
        rule.waitUntil(10_000) { feed().none { it.id == mine.id } && !shown("爱丽丝的随笔") }
    }

    @Test
    fun editMyPostFromItsDetailSavesItsTextAndLinks() {
        val mine = runBlocking { BackendClient.api.createPost(PostCreateBody("爱丽丝的随笔", listOf("https://img.example/a.png"), null)) }
        openDetail("爱丽丝的随笔", "post-detail-edit")
        rule.onNodeWithTag("post-detail-edit").performClick()
        // Waits until the links field has been filled with the post's existing image URL.
        rule.waitUntil(10_000) { rule.onAllNodes(hasTestTag("post-edit-links") and hasText("https://img.example/a.png", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("post-edit-text").performTextReplacement("爱丽丝的随笔（修订）")
        // Three lines: one that is not a URL, one padded with spaces, and a.png; the assertion
        // below expects [b.png, a.png], so the bad line is dropped, the spaces are trimmed and the
        // order is kept.
        rule.onNodeWithTag("post-edit-links").performTextReplacement("不是链接\n https://img.example/b.png \nhttps://img.example/a.png")
        rule.onNodeWithText("保存").performClick()
        // The editor counts as closed once its text field is gone.
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("post-edit-text").fetchSemanticsNodes().isEmpty() && shown("爱丽丝的随笔（修订）") }
        assertEquals("已保存", ShadowToast.getTextOfLatestToast())
        val saved = feed().single { it.id == mine.id }
        assertEquals("爱丽丝的随笔（修订）" to listOf("https://img.example/b.png", "https://img.example/a.png"), saved.content to saved.imageUrls)
    }

    @Test
    fun editingMyPostDeletedMeanwhileClosesTheEditor() {
        val mine = runBlocking { BackendClient.api.createPost(PostCreateBody("爱丽丝的随笔", emptyList(), null)) }
        openDetail("爱丽丝的随笔", "post-detail-edit")
        // The post is deleted on the server after its detail has loaded but before the editor is
        // opened.
        runBlocking { PostRepository.deletePost(mine.id).getOrThrow() }
        rule.onNodeWithTag("post-detail-edit").performClick()
        rule.waitUntil(10_000) { !shown("加载中…") && !shown("编辑动态") }
        // The editor must close or never open: no loading text, no editor title and no text field
        // remain.
        assertEquals(0, rule.onAllNodesWithTag("post-edit-text").fetchSemanticsNodes().size)
    }
}
