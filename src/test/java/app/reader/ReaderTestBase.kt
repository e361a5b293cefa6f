package app.reader

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.input.AppHolder
import app.remote.StubRule
import app.settings.ReaderSettings
import app.settings.ReaderSettingsRepository
import app.settings.update
import app.ui.content.MainScreens
import com.telvanix.reader.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule

/** The app from MainActivity against the stand-in server, with the reader's settings at their defaults. */
abstract class ReaderTestBase {
    @get:Rule(order = 0)
    val stub = StubRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /** The settings DataStore lives as long as the test JVM: each test starts from the defaults. */
    @Before
    fun defaultSettings() = settings { ReaderSettings() }

    protected fun settings(transform: (ReaderSettings) -> ReaderSettings) = runBlocking {
        ReaderSettingsRepository(AppHolder.app).update(transform)
    }

    /** Navigates this test's activity (MainScreens keeps the last one's controller) to [route]. */
    protected fun open(route: String) {
        rule.waitUntil(30_000) { MainScreens.navController?.context === rule.activity }
        rule.runOnUiThread { MainScreens.navController!!.navigate(route) }
    }

    protected fun waitForText(text: String, substring: Boolean = false) = rule.waitUntil(15_000) {
        rule.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()
    }
}
