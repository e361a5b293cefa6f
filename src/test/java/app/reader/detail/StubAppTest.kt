package app.reader.detail

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollToNode
import androidx.datastore.preferences.core.edit
import app.input.AppHolder
import app.remote.StubRule
import app.settings.ChapterInfo
import app.settings.appSettingsStore
import app.repo.login
import app.repo.register
import app.ui.content.MainScreens
import com.telvanix.reader.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.RuleChain
import org.robolectric.shadows.ShadowToast

/** The app from MainActivity against the stand-in server, with waits on a screen's [list] and on toasts. */
abstract class StubAppTest(private val list: SemanticsMatcher) {
    constructor(listTag: String) : this(hasTestTag(listTag))

    protected val stub = StubRule()
    protected val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(stub).around(rule)

    protected fun open(route: String) {
        rule.waitUntil(30_000) { rule.onAllNodesWithTag("tab-home").fetchSemanticsNodes().isNotEmpty() }
        rule.runOnUiThread { MainScreens.navController!!.navigate(route) }
    }

    protected fun signIn(name: String) {
        runBlocking {
            register(name, "pw", "$name@example.invalid")
            login(name, "pw")
        }
    }

    /** Types [text] into the field tagged [fieldTag] and clicks the button labelled [button]. */
    protected fun typeAndClick(fieldTag: String, text: String, button: String) {
        rule.onNodeWithTag(fieldTag).performTextInput(text)
        rule.onNodeWithText(button).performClick()
    }

    /** Waits, idling the main looper in between (the view-model coroutines resume there after their I/O). */
    protected fun waitFor(what: String, check: () -> Boolean) {
        repeat(100) {
            rule.waitForIdle()
            if (check()) return
            Thread.sleep(100)
        }
        throw AssertionError("not seen: $what (last toast: ${ShadowToast.getTextOfLatestToast()})")
    }

    protected fun waitText(text: String) = waitFor(text) {
        rule.onAllNodes(list).fetchSemanticsNodes().isNotEmpty() &&
            runCatching { rule.onNode(list).performScrollToNode(hasText(text)) }.isSuccess
    }

    protected fun waitToast(text: String) = waitFor(text) { ShadowToast.getTextOfLatestToast() == text }

    /** Drops an earlier test's sign-in (the settings DataStore outlives a test in this JVM). */
    protected fun signOut() {
        runBlocking { AppHolder.app.appSettingsStore.edit { it.remove(ChapterInfo.userName) } }
    }

    /** A guest sees no input but [gate], which opens the account route. */
    protected fun loginGateOpensAccount(gate: String) {
        waitText(gate)
        assertTrue(rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty())
        rule.onNodeWithText(gate).performClick()
        waitFor("account") { MainScreens.navController!!.currentBackStackEntry?.destination?.route == "account" }
    }
}
