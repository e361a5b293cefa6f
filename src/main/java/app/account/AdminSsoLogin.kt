/*
 * Trades the current session for a one-time admin token from the backend and opens the server's
 * consume URL for it in an external viewer. Progress and errors go into the two states that the
 * caller owns.
 */
package app.account

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.settings.AppSettingsRepository
import com.telvanix.reader.data.api.BackendClient

internal suspend fun openAdminConsole(
    settings: AppSettingsRepository,
    context: Context,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
) {
    loading.value = true
    error.value = null
    val base = settings.getServerUrl().removeSuffix("/")
    runCatching {
        val res = BackendClient.api.exchangeAdminSso()
        if (!res.ok || res.sso.isEmpty()) {
            error.value = "管理台凭据无效，请重新登录"
            // This returns only from the runCatching block, so the loading flag at the end is
            // still cleared.
            return@runCatching
        }
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an Activity.
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("$base/api/admin/sso/consume?token=${res.sso}"),
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }.onFailure { e -> error.value = "进管理台失败：${e.message ?: e.javaClass.simpleName}" }
    loading.value = false
}
