package app.reader.detail

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CharacterScreenTest : StubAppTest(hasScrollToNodeAction()) {
    /** Types [text] into the page's tag field (the first text field) or comment field (the last) and clicks [button]. */
    private fun typeBeside(button: String, text: String) {
        waitText(button)
        val fields = rule.onAllNodes(hasSetTextAction())
        (if (button == "贴上") fields.onFirst() else fields.onLast()).performTextInput(text)
        rule.onNodeWithText(button).performClick()
    }

    @Test
    fun heartTogglesAndALongTagIsRefused() {
        signIn("读者丁")
        open("character/ch-ayuan")
        waitText("修灯的少年，手很巧，话很少。")
        waitText("比心")
        // The heart is the icon button beside the 比心 label.
        rule.onNode(hasClickAction() and hasAnySibling(hasText("比心"))).performClick()
        waitText("已比心")
        typeBeside("贴上", "一二三四五六七八九十一二三")
        waitToast("标签需 1-12 个字")
    }

    @Test
    fun tagIsAddedVotedAndACommentIsPosted() {
        signIn("读者壬")
        open("character/ch-ayuan")
        typeBeside("贴上", "手巧")
        waitToast("已添加「手巧」")
        // A tap on the tag withdraws the vote its adding gave.
        waitText("手巧 1")
        rule.onNodeWithTag("tag-手巧").performClick()
        waitText("手巧 0")
        typeBeside("发送", "很喜欢阿远")
        waitToast("评论已发布")
        waitText("很喜欢阿远")
        waitText("讨论（1）")
        // The field was cleared: the next comment is sent alone.
        typeBeside("发送", "手真巧")
        waitText("讨论（2）")
        waitText("手真巧")
    }

    @Test
    fun guestIsAskedToLogIn() {
        signOut()
        open("character/ch-ayuan")
        loginGateOpensAccount("登录后参与讨论 ›")
    }
}
