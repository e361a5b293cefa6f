package app.admin.ui2

import app.remote.BackendCalls
import com.telvanix.reader.data.api.AdminAnnouncementDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.update

/** A coroutine block for launch (Function2 of scope and continuation) that runs [work]; the continuation argument of the constructors is unused. */
abstract class AdminJob : (Any?, Any?) -> Any? {
    abstract suspend fun work()

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (suspend { work() }).startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}

/** Loads the announcement list (adminListAnnouncements) into the view model's state. */
class ReaderStateHolder(private val vm: ProfileViewModel, completion: Continuation<*>?) : AdminJob() {
    override suspend fun work() {
        val r = BackendCalls.adminListAnnouncements()
        vm.state.update {
            val items = r.getOrNull()?.announcements
            if (items != null) it.copy(items = items, isLoading = false, errorMessage = null)
            else it.copy(isLoading = false, errorMessage = "公告加载失败：" + (r.exceptionOrNull()?.message ?: ""))
        }
    }
}

/** Publishes an announcement: patches [editing] when set, else creates one; then reloads the list. */
class PublishAnnouncementCoroutine(
    private val vm: ProfileViewModel,
    private val editing: AdminAnnouncementDto?,
    private val title: String,
    private val body: String,
    private val level: String,
    completion: Continuation<*>?,
) : AdminJob() {
    override suspend fun work() {
        vm.state.update { it.copy(saving = true, errorMessage = null) }
        val r = if (editing != null) BackendCalls.adminPatchAnnouncement(editing.id, title, body, level)
        else BackendCalls.adminCreateAnnouncement(title, body, level)
        vm.state.update {
            if (r.isSuccess) it.copy(saving = false, isEditing = false, selectedAnnouncement = null, toast = "已发布")
            else it.copy(saving = false, errorMessage = "发布失败：" + (r.exceptionOrNull()?.message ?: ""))
        }
        if (r.isSuccess) vm.startLoading()
    }
}

/** Deletes [announcement] (adminDeleteAnnouncement), then reloads the list. */
class SelectAnnouncementCoroutine(
    private val announcement: AdminAnnouncementDto,
    private val vm: ProfileViewModel,
    completion: Continuation<*>?,
) : AdminJob() {
    override suspend fun work() {
        val r = BackendCalls.adminDeleteAnnouncement(announcement.id)
        vm.state.update { if (r.isSuccess) it.copy(toast = "已删除") else it.copy(errorMessage = "删除失败：" + (r.exceptionOrNull()?.message ?: "")) }
        if (r.isSuccess) vm.startLoading()
    }
}
