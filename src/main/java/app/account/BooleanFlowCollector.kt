package app.account

import app.reader.FlagUpdate
import app.settings.ReaderSettingsRepository
import app.settings.update
import kotlinx.coroutines.CoroutineScope

/**
 * 在协程中通过设置仓库写入布尔标志。
 */
fun BooleanFlowCollector(
    repository: ReaderSettingsRepository,
    flag: Boolean
): suspend CoroutineScope.() -> Unit = {
    repository.update(FlagUpdate(flag, 6))
}
