package app.admin.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performScrollToIndex
import app.remote.StubRule
import com.telvanix.reader.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home against the stand-in: the leaderboards and the popular list show the server's books. */
@RunWith(RobolectricTestRunner::class)
class HomeServerTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StubRule()).around(compose)

    @Test
    fun leaderboardAndPopularBooksComeFromTheServer() {
        compose.waitUntil(10_000) { compose.onAllNodesWithText("星落长河").fetchSemanticsNodes().size >= 2 }
        compose.onNodeWithTag("home-list").performScrollToIndex(7)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("—— 到底啦 ——").fetchSemanticsNodes().isNotEmpty() }
    }
}
