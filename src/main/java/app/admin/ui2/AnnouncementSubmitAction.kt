/*
 * Validates the announcement form before publishing: title and body go through J2.l_2.x0, and if
 * either comes out empty only an error message is set, otherwise PublishAnnouncementCoroutine
 * receives them with the level.
 */
package app.admin.ui2

import M2.D_2
import androidx.lifecycle.viewModelScope

// 提交公告：trim → 校验 → 发布。
class AnnouncementSubmitAction(
    @JvmField val viewModel: ProfileViewModel,
) : (Any, Any, Any) -> Any {
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        // A non-String argument makes these casts throw before the state is touched.
        val title = p1 as String
        val body = p2 as String
        val level = p3 as String
        val current = viewModel.state
        val safeTitle = J2.l_2.x0(title).toString()
        val safeContent = J2.l_2.x0(body).toString()
        val rawErrorMessage = "标题与正文均不能为空"
        if (safeTitle.isEmpty() || safeContent.isEmpty()) {
            while (true) {
                val state = current.value
                if (current.i(state, state.copy(errorMessage = rawErrorMessage))) break
            }
            return Unit
        }
        // This reads after validation, and a null value is passed on unchanged.
        val editing = current.value.selectedAnnouncement
        D_2.s(
            viewModel.viewModelScope,
            null,
            null,
            PublishAnnouncementCoroutine(viewModel, editing, safeTitle, safeContent, level, null),
            3,
        )
        return Unit
    }
}
