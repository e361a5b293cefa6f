/*
 * Test helpers that wait up to thirty seconds for the home tab or a text, then steer the app's
 * shared nav controller.
 */
package app.account

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithTag
import app.ui.content.MainScreens

/** Waits for the main screen, then opens [route]. */
internal fun AndroidComposeTestRule<*, *>.openRoute(route: String) {
    waitUntil(30_000) { onAllNodesWithTag("tab-home").fetchSemanticsNodes().isNotEmpty() }
    // Navigation runs on the UI thread; the controller must already be set.
    runOnUiThread { MainScreens.navController!!.navigate(route) }
    waitForIdle()
}

internal fun AndroidComposeTestRule<*, *>.waitForText(text: String) =
    waitUntil(30_000) { onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
