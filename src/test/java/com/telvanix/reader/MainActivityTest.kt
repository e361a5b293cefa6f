/*
 * Starts MainActivity under Robolectric and checks the bottom navigation: the app opens on the
 * home route with its tab selected, and clicking each tab moves the shared nav controller to that
 * route. An outer rule writes a server address into the settings store before launch, so the test
 * can confirm that start-up copies it into BackendClient.
 */
package com.telvanix.reader

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import app.settings.ChapterInfo
import app.settings.appSettingsStore
import app.ui.content.MainScreens
import com.telvanix.reader.data.api.BackendClient
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /** A stored server address, written before MainActivity starts. */
    private val storedServer = object : ExternalResource() {
        // This runs before the activity launches because RuleChain makes it the outer rule;
        // runBlocking<Unit> supplies the Unit return type that before() overrides.
        override fun before() = runBlocking<Unit> {
            RuntimeEnvironment.getApplication().appSettingsStore.edit { it[ChapterInfo.serverUrl] = "http://127.0.0.1:9/" }
        }
    }
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(storedServer).around(rule)

    /**
     * Allows up to ten seconds for the home tab to enter the semantics tree, since the main screen
     * may appear only after start-up work.
     */
    private fun waitForMainScreen() = rule.waitUntil(10_000) {
        rule.onAllNodesWithTag("tab-home").fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun startShowsMainScreenAtHome() {
        waitForMainScreen()
        rule.onNodeWithTag("tab-home").assertIsDisplayed().assertIsSelected()
        assertEquals("home", MainScreens.navController?.currentDestination?.route)
        // start-up applied the stored server address to the backend client
        assertEquals("http://127.0.0.1:9", BackendClient.baseUrl)
    }

    @Test
    fun eachBottomTabOpensItsRoute() {
        waitForMainScreen()
        // Home comes last, so the loop ends where it began; the final check that settings is no
        // longer selected shows that selection moves between tabs rather than piling up.
        for (route in listOf("bookshelf", "booklists", "community", "settings", "home")) {
            rule.onNodeWithTag("tab-$route").performClick()
            rule.waitForIdle()
            assertEquals(route, MainScreens.navController?.currentDestination?.route)
            rule.onNodeWithTag("tab-$route").assertIsSelected()
        }
        rule.onNodeWithTag("tab-settings").assertIsNotSelected()
    }
}
