/*
 * Runs one sync, then clears the syncing flag, rereads the stored last-sync time and posts a
 * success or failure message.
 */
package app.account

import androidx.compose.runtime.MutableState
import app.settings.AppSettingsRepository
import app.sync.SyncRepository
import kotlinx.coroutines.flow.first

internal suspend fun runSync(
    repository: SyncRepository,
    settings: AppSettingsRepository,
    syncing: MutableState<Boolean>,
    lastSyncTime: MutableState<Long>,
    message: MutableState<String?>,
) {
    val result = repository.sync()
    syncing.value = false
    lastSyncTime.value = settings.lastSyncFlow.first() ?: 0L
    // Success shows shelfCount (0 when absent). Failure shows the exception's message, or a fixed
    // fallback.
    message.value = when {
        result.isSuccess -> "同步成功 ✓（书架 ${result.getOrNull()?.shelfCount ?: 0}）"
        else -> result.exceptionOrNull()?.message ?: "同步失败：后端未启动或网络不可达"
    }
}
