package app.remote

import annotation.AnnotationEntity
import annotation.AnnotationStorage
import annotation.AnnotationSyncCoroutine
import app.input.AppHolder
import app.repo.login
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.AdminRepository

@RunWith(RobolectricTestRunner::class)
class BackendCallsTest {
    @get:Rule
    val stub = StubRule()

    @Test
    fun commentNeedsLoginThenIsReadBackAndLiked() = runBlocking {
        val denied = BackendCalls.postComment("cloud-sea", "guest", "抢沙发").exceptionOrNull()
        assertEquals(401, (denied as ApiException).code)
        login("读者甲", "pw")
        BackendCalls.postComment("cloud-sea", "读者甲", "好看").getOrThrow()
        // The stub lists a target's comments newest first, twenty per page; single() also checks
        // that the rejected post was not stored.
        val comment = BackendCalls.getComments("cloud-sea", 1).getOrThrow().comments.single()
        assertEquals("读者甲" to "好看", comment.authorName to comment.content)
        BackendCalls.likeComment(comment.id).getOrThrow()
        // Likes toggle per user in the stub, so one like gives 1 and a second like by the same
        // reader would give 0 again.
        assertEquals(1, BackendCalls.getComments("cloud-sea", 1).getOrThrow().comments.single().likeCount)
    }

    @Test
    fun segmentCommentIsListedByChapterAndByBook() = runBlocking {
        login("读者甲", "pw")
        val posted = BackendCalls.postSegmentComment("cloud-sea", "cs-1", "读者甲", 2, 0, 4, "沈青禾", "胆子真大").getOrThrow()
        assertEquals(posted, BackendCalls.getSegmentComments("cloud-sea", "cs-1").getOrThrow().comments.single())
        val page = BackendCalls.getBookSegmentComments("cloud-sea", null).getOrThrow()
        assertEquals("沈青禾", page.comments.single().quotedText)
        // nextCursor is the sequence number of the last returned comment, and the stub returns
        // only later ones, so asking from it gives an empty page.
        assertTrue(BackendCalls.getBookSegmentComments("cloud-sea", page.nextCursor).getOrThrow().comments.isEmpty())
    }

    @Test
    fun viewsRatingsAndVotesShowInStats() = runBlocking {
        login("读者甲", "pw")
        BackendCalls.reportBookView("long-river", "lr-1", "device-1", null).getOrThrow()
        BackendCalls.submitRating("long-river", 4).getOrThrow()
        assertEquals(4, BackendCalls.getRating("long-river").getOrThrow().myScore)
        assertTrue(BackendCalls.castVote("long-river", null).getOrThrow().ok)
        val stats = BackendCalls.getBookStats("long-river").getOrThrow()
        // The stub counts votes whose tag or character field equals the book id, so this vote
        // gives voteCount 1 beside the single reported view.
        assertEquals(1L to 1L, stats.viewCount to stats.voteCount)
        assertEquals(1, BackendCalls.getVoteBalance().getOrThrow().used)
        // The stub ignores the period and scores each book as views plus ten per vote;
        // long-river's 1 + 10 = 11 puts it ahead of books with nothing recorded.
        assertEquals("long-river", BackendCalls.getLeaderboard("week").getOrThrow().entries.first().bookId)
    }

    @Test
    fun heartsAndTagsOfACharacter() = runBlocking {
        login("读者甲", "pw")
        val id = BackendCalls.getCharacters("cloud-sea").getOrThrow().characters.single().id
        assertTrue(BackendCalls.toggleHeart(id).getOrThrow().hearted)
        // Adding a tag makes the adder its first voter, so the toggle that follows withdraws that
        // vote and reports false.
        val tag = BackendCalls.addCharacterTags(id, listOf("勇敢")).getOrThrow().tags.single()!!
        assertEquals(false, BackendCalls.toggleTagVote(tag.id).getOrThrow().voted)
        val detail = BackendCalls.getCharacterDetail(id).getOrThrow()
        assertEquals(listOf("勇敢"), detail.userTags)
        assertTrue(detail.myHeart)
    }

    @Test
    fun adminEditsNeedTheAdminAccount() = runBlocking {
        login("读者甲", "pw")
        // A reader's token gets 403 from admin calls until the admin login replaces the session.
        assertEquals(403, (BackendCalls.adminListBooks(null, 10).exceptionOrNull() as ApiException).code)
        login("admin", "pw")
        assertEquals(3, AdminRepository.fetchBooks(null, 1).getOrThrow().books.size)
        val notice = BackendCalls.adminCreateAnnouncement("停服维护", "今晚十点维护一小时", "warning").getOrThrow().announcement!!
        // a patch that changes only the title keeps the level
        BackendCalls.adminPatchAnnouncement(notice.id, "停服维护（延后）", null, null).getOrThrow()
        val patched = BackendCalls.adminListAnnouncements().getOrThrow().announcements.single()
        assertEquals("停服维护（延后）" to "warning", patched.title to patched.level)
        BackendCalls.adminPatchAnnouncement(notice.id, null, null, "info").getOrThrow()
        assertEquals("info", BackendCalls.adminListAnnouncements().getOrThrow().announcements.single().level)
        BackendCalls.adminUpsertCharacter("cloud-sea", "boatman", "船夫", "配角", "独臂老人", null).getOrThrow()
        val boatman = BackendCalls.adminListCharacters("cloud-sea").getOrThrow().characters.single { it.name == "船夫" }
        BackendCalls.adminDeleteCharacter(boatman.id).getOrThrow()
        assertEquals(1, BackendCalls.adminListCharacters("cloud-sea").getOrThrow().characters.size)
    }

    @Test
    fun pushedAnnotationSyncsIntoAnEmptyDevice() = runBlocking {
        login("读者甲", "pw")
        val note = AnnotationEntity("n1", "main", "cloud-sea", "cs-2", "highlight", 0, 4, "半夜", null, "好句", 1L)
        AnnotationStorage.pushAnnotation(note)
        // Deleting the local annotations folder stands for a fresh device, so the list the sync
        // returns can only come from the server.
        File(AppHolder.app.filesDir, "annotations").deleteRecursively()
        assertEquals(listOf(note), AnnotationSyncCoroutine(AppHolder.app, "cloud-sea").run(this))
        assertEquals(listOf(note), AnnotationStorage.loadAnnotations(AppHolder.app, "cloud-sea"))
    }
}
