package app.reader.detail

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CharacterScreenTest : StubAppTest("character-list") {
    @Test
    fun heartTogglesAndALongTagIsRefused() {
        signIn("读者丁")
        open("character/ch-ayuan")
        waitText("比心")
        // The heart is the icon button beside the 比心 label.
        rule.onNode(hasClickAction() and hasAnySibling(hasText("比心"))).performClick()
        waitText("已比心")
        rule.onNodeWithTag("character-list").performScrollToNode(hasText("贴上"))
        typeAndClick("tag-input", "一二三四五六七八九十一二三", "贴上")
        waitToast("标签需 1-12 个字")
    }

    @Test
    fun tagIsAddedVotedAndACommentIsPosted() {
        signIn("读者壬")
        open("character/ch-ayuan")
        waitText("贴上")
        typeAndClick("tag-input", "手巧", "贴上")
        waitToast("已添加「手巧」")
        // A tap on the tag withdraws the vote its adding gave.
        waitText("手巧 1")
        rule.onNodeWithTag("tag-手巧").performClick()
        waitText("手巧 0")
        waitText("发送")
        typeAndClick("character-comment-input", "很喜欢阿远", "发送")
        waitToast("评论已发布")
        waitText("很喜欢阿远")
    }
}
