/*
 * Loads the settings page's one-shot state. It suspends until the repository's settings flow emits
 * its first snapshot, replaces and persists a legacy update-server URL, and copies each snapshot
 * field into its Compose state. It then reads a "crash.log" file, trying the app's external files
 * directory first and the internal files directory second.
 */
package app.account

import app.settings.ReaderSettings
import app.settings.ReaderSettingsRepository
import app.settings.settings
import app.settings.update
import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.first
import java.io.File

/**
 * 设置页一次性加载所需的状态：读取最新设置快照逐项写回对应 State，并读取崩溃日志文本。
 *
 * 崩溃日志不存在、为空或读取失败时写回 null。
 */
internal suspend fun loadSettingsState(
    repository: ReaderSettingsRepository,
    context: Context,
    versionState: MutableState<String?>,
    versionCodeState: MutableState<Int?>,
    buildState: MutableState<Int?>,
    minVersionState: MutableState<Int?>,
    forceUpdateState: MutableState<Boolean?>,
    betaState: MutableState<Boolean?>,
    crashLogTextState: MutableState<String?>,
) {
    // ── 1. 设置仓库：取最新一份设置快照，逐项写回 Compose State ──
    val snapshot = repository.settings.first()

    // 含 vercel.app 的旧更新地址自动替换为默认地址，并写回设置。
    var resolvedUpdateUrl = snapshot.updateServerUrl
    // The check ignores case, so any capitalisation of the legacy host matches. The replacement is
    // persisted through the repository, so later loads read the new URL and skip this branch.
    if (resolvedUpdateUrl.contains("vercel.app", ignoreCase = true)) {
        resolvedUpdateUrl = "https://raw.githubusercontent.com/example-owner/example-app/main/lan-update"
        repository.update(fun(s: ReaderSettings) = s.copy(updateServerUrl = resolvedUpdateUrl))
    }
    // This takes the resolved URL, not the snapshot's, so the UI shows the replacement at once,
    // even before a later emission of the settings flow.
    versionState.value = resolvedUpdateUrl
    versionCodeState.value = snapshot.versionCode
    minVersionState.value = snapshot.minVersionCode
    buildState.value = snapshot.buildNumber
    forceUpdateState.value = snapshot.forceUpdate
    betaState.value = snapshot.beta

    // ── 2. 崩溃日志：从 App 专属目录读取（纯本地与网络无关）──
    val appContext = context
    // runCatching turns any read or permission exception into null. A null external directory, for
    // example when shared storage is unavailable, also ends this block with null.
    val log = runCatching {
        val dir = appContext.getExternalFilesDir(null) ?: return@runCatching null
        val file = File(dir, "crash.log")
        if (file.exists()) file.readText() else null
    }.getOrNull()
    // 外部目录（getExternalFilesDir）没有可用日志时再试内部文件目录
    val resolvedLog = log?.takeIf { it.isNotBlank() } ?: runCatching {
        val file = File(appContext.filesDir, "crash.log")
        if (file.exists()) file.readText() else null
    }.getOrNull()?.takeIf { it.isNotBlank() }
    crashLogTextState.value = resolvedLog
}
