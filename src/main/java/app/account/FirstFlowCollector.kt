package app.account

import app.note.PlazaStateSetter
import app.settings.ReaderSettingsRepository
import app.settings.update
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * 在协程中通过设置仓库更新给定的状态。
 */
fun FirstFlowCollector(
    repository: ReaderSettingsRepository,
    state: MutableState<Any?>
): suspend CoroutineScope.() -> Unit = {
    repository.update(PlazaStateSetter(13, state))
}
