package app.reader.detail

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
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
        rule.onNodeWithTag("tag-input").performTextInput("一二三四五六七八九十一二三")
        rule.onNodeWithText("贴上").performClick()
        waitToast("标签需 1-12 个字")
    }
}
