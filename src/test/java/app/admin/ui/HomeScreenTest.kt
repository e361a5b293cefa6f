/*
 * A Robolectric test covers the home screen with the server unreachable. serverDown seeds a cached
 * monthly leaderboard before MainActivity starts. The test checks that the cached board shows,
 * that the popular list further down shows a retry, and that the library card opens the
 * booklibrary route.
 */
package app.admin.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performClick
import app.cache.LeaderboardCache
import app.cache.LeaderboardEntry2
import app.input.AppHolder
import app.ui.content.MainScreens
import com.telvanix.reader.MainActivity
import com.telvanix.reader.data.api.LeaderboardEntry
import com.telvanix.reader.data.api.LeaderboardResponse
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home with the server down: the cached monthly board shows, the popular list shows its error, the library card opens the library. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = serverDown(compose) {
        LeaderboardCache.ensureDirectory()
        val file = LeaderboardCache.fileFor("monthly")
        val cached = LeaderboardResponse("monthly", listOf(LeaderboardEntry(bookId = "b-cached", title = "缓存里的书")))
        // The cache is written in LeaderboardCache's JSON format under the monthly key and holds
        // one book.
        file.writeText(LeaderboardCache.json.encodeToString(LeaderboardEntry2.serializer(), LeaderboardEntry2(1L, cached)))
    }

    @Test
    fun cachedLeaderboardShowsWhenServerIsDown() {
        compose.waitUntil(10_000) { compose.onAllNodesWithText("缓存里的书").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("🎫 月票榜").assertExists()
        // The home list is lazy, so index 6 is scrolled into view before its error can be found.
        compose.onNodeWithTag("home-list").performScrollToIndex(6)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("重试").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("home-list").performScrollToIndex(0)
        compose.onNodeWithText("浏览书库").performClick()
        compose.waitForIdle()
        assertEquals("booklibrary", MainScreens.navController?.currentDestination?.route)
    }
}
