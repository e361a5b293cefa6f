/*
 * Handles a choice on an announcement: index 0 puts the state into editing with this announcement
 * selected, and any other index passes it to SelectAnnouncementCoroutine in the view model's
 * scope.
 */
package app.admin.ui2

import M2.D_2
import androidx.lifecycle.viewModelScope
import com.telvanix.reader.data.api.AdminAnnouncementDto

// index 0：进入编辑并选中该公告；其余：启动 SelectAnnouncementCoroutine。
class AnnouncementSelectAction(
    @JvmField val viewModel: ProfileViewModel,
    @JvmField val announcement: AdminAnnouncementDto,
    @JvmField val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        val current = viewModel.state
        when (index) {
            0 -> {
                // Each pass reads a fresh snapshot and builds the copy from it, repeating until
                // current.i accepts that pair, so a concurrent update is not overwritten.
                while (true) {
                    val state = current.value
                    if (current.i(state, state.copy(isEditing = true, selectedAnnouncement = announcement))) {
                        break
                    }
                }
            }
            else -> {
                D_2.s(
                    viewModel.viewModelScope,
                    null,
                    null,
                    SelectAnnouncementCoroutine(announcement, viewModel, null),
                    3,
                )
            }
        }
        return Unit
    }
}
