package app.admin

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import app.account.openRoute
import app.account.waitForText
import app.remote.StubRule
import app.repo.login
import app.ui.content.MainScreens
import com.telvanix.reader.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdminScreensTest {
    @get:Rule(order = 0)
    val stub = StubRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun open(user: String, route: String) {
        runBlocking { login(user, "pw-12345678") }
        rule.openRoute(route)
    }

    @Test
    fun adminRenamesABook() {
        open("admin", "book-admin")
        rule.waitForText("青石巷的灯")
        rule.onNodeWithTag("book-edit-qingshi-lane").performClick()
        rule.onNodeWithTag("book-title").performTextReplacement("青石巷的灯（修订）")
        rule.onNodeWithTag("book-save").performClick()
        rule.waitForText("已保存")
        rule.waitForText("青石巷的灯（修订）")
        rule.runOnUiThread { MainScreens.navController!!.navigate("booklibrary") }
        rule.waitUntil(20_000) {
            rule.onAllNodes(hasText("青石巷的灯（修订）") and hasAnyAncestor(hasTestTag("library-grid"))).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun adminCreatesThenDeletesACharacter() {
        open("admin", "character-admin/main/cloud-sea")
        rule.onNodeWithTag("character-new").performClick()
        rule.onNodeWithTag("character-name").performTextReplacement("测试角色")
        rule.onNodeWithTag("character-summary").performTextReplacement("云海边的摆渡人")
        rule.onNodeWithTag("character-save").performClick()
        rule.waitForText("已保存")
        rule.waitForText("云海边的摆渡人")
        rule.runOnUiThread { MainScreens.navController!!.navigate("detail/cloud-sea") }
        // the characters row sits below the book header: scroll the detail list to it once loaded
        rule.waitUntil(20_000) {
            runCatching { rule.onNodeWithTag("detail-list").performScrollToNode(hasText("测试角色 ·", substring = true)) }.isSuccess
        }
        rule.runOnUiThread { MainScreens.navController!!.popBackStack() }
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("character-delete-测试角色").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("character-delete-测试角色").performClick()
        rule.waitForText("已删除")
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("测试角色")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun announcementNeedsTitleAndBodyThenIsListed() {
        open("admin", "announcement-admin")
        rule.onNodeWithTag("announcement-new").performClick()
        rule.onNodeWithTag("announcement-title").performTextReplacement("维护通知")
        rule.onNodeWithTag("announcement-publish").performClick()
        rule.waitForText("标题与正文均不能为空")
        rule.onNodeWithTag("announcement-body").performTextReplacement("今晚十点停机维护")
        rule.onNodeWithTag("announcement-publish").performClick()
        rule.waitForText("已发布")
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("announcement-delete-维护通知").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("announcement-delete-维护通知").performClick()
        rule.waitForText("已删除")
    }

    @Test
    fun adminOpensTheCreatorCenterAndTheAdminConsole() {
        open("admin", "settings")
        rule.onNodeWithText("创作者中心").performClick()
        rule.waitForText("书籍编辑")
        rule.onNodeWithText("角色录入").performClick()
        rule.waitForText("青石巷的灯")
        rule.runOnUiThread { MainScreens.navController!!.navigate("account") }
        rule.onNodeWithText("管理后台").performScrollTo().performClick()
        rule.waitUntil(10_000) { shadowOf(rule.activity.application).peekNextStartedActivity() != null }
        val opened = shadowOf(rule.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.contains("/api/admin/sso/consume?token="))
    }

    @Test
    fun nonAdminIsRefused() {
        open("reader2", "character-admin/main/cloud-sea")
        rule.onNodeWithTag("character-new").performClick()
        rule.onNodeWithTag("character-name").performTextReplacement("越权角色")
        rule.onNodeWithTag("character-save").performClick()
        rule.waitForText("无权限（请用管理员账号登录）")
        rule.runOnUiThread { MainScreens.navController!!.navigate("book-admin") }
        rule.waitForText("搜索失败（请用管理员账号登录）")
    }
}
