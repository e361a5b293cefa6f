package com.telvanix.reader

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import app.ui.content.MainScreens
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun waitForMainScreen() = rule.waitUntil(10_000) {
        rule.onAllNodesWithTag("tab-home").fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun startShowsMainScreenAtHome() {
        waitForMainScreen()
        rule.onNodeWithTag("tab-home").assertIsDisplayed().assertIsSelected()
        assertEquals("home", MainScreens.navController?.currentDestination?.route)
    }

    @Test
    fun eachBottomTabOpensItsRoute() {
        waitForMainScreen()
        for (route in listOf("bookshelf", "booklists", "community", "settings", "home")) {
            rule.onNodeWithTag("tab-$route").performClick()
            rule.waitForIdle()
            assertEquals(route, MainScreens.navController?.currentDestination?.route)
            rule.onNodeWithTag("tab-$route").assertIsSelected()
        }
        rule.onNodeWithTag("tab-settings").assertIsNotSelected()
    }
}
