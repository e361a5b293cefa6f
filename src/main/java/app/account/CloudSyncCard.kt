/*
 * Draws the body of the cloud sync card from states that the caller owns: a header and the backend
 * address, then either sync controls (when logged in) or a login prompt. The card only reads and
 * writes the MutableStates it is given. Saving the setting and running the sync happen in
 * coroutines on the passed scope, through persistAutoSync and runSync. Those functions write their
 * results back into the same states, so the card recomposes without any extra wiring.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.settings.AppSettingsRepository
import app.sync.SyncRepository
import icons.AppIcons
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.AppColors

/**
 * 账号与云同步卡片内容：未登录时只给登录入口。
 * [loginAction] 由调用方提供。
 */
@Composable
internal fun ColumnScope.CloudSyncCardContent(
    scope: CoroutineScope,
    repository: SyncRepository,
    settings: AppSettingsRepository,
    loginAction: () -> Unit,
    serverUrl: MutableState<String>,
    isLoggedIn: MutableState<Boolean>,
    lastSyncTime: MutableState<Long>,
    autoSync: MutableState<Boolean>,
    syncing: MutableState<Boolean>,
    message: MutableState<String?>,
) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                AppIcons.cloud(),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color(AppColors.accent.toULong()),
            )
            Spacer(Modifier.width(8.dp))
            Text(
                "云同步",
                color = Color(AppColors.textPrimary.toULong()),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        Text(
            "后端地址：" + serverUrl.value,
            color = Color(AppColors.textSecondary.toULong()),
            style = MaterialTheme.typography.bodySmall,
        )
        // Only isLoggedIn chooses the branch. The card never changes it, so switching to the
        // logged-in view depends on whoever handles loginAction.
        if (isLoggedIn.value) {
            // A lastSyncTime of 0L marks "never synced"; loadSyncStatus and runSync both produce
            // it when no time is stored. Any other value is read as epoch milliseconds and
            // formatted in the minute-precision pattern, with a new formatter on each
            // recomposition.
            Text(
                text = if (lastSyncTime.value == 0L) "上次同步：从未"
                else "上次同步：" + SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(lastSyncTime.value)),
                color = Color(AppColors.textSecondary.toULong()),
                style = MaterialTheme.typography.bodySmall,
            )
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "启动时自动同步",
                    color = Color(AppColors.textPrimary.toULong()),
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The local state flips first, so the switch responds at once. The preference is
                // then written in a background coroutine, so the UI does not wait for storage.
                Switch(
                    checked = autoSync.value,
                    onCheckedChange = { checked ->
                        autoSync.value = checked
                        scope.launch { persistAutoSync(settings, checked) }
                    },
                )
            }
            // syncing is set to true before the launch. The button is disabled while it is true,
            // which stops a second tap from starting a parallel sync. runSync sets it back to
            // false once repository.sync returns.
            Button(
                onClick = {
                    syncing.value = true
                    message.value = null
                    scope.launch { runSync(repository, settings, syncing, lastSyncTime, message) }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !syncing.value,
            ) {
                Text(if (syncing.value) "同步中…" else "立即同步")
            }
            // message is cleared at the start of each sync, so this line disappears until runSync
            // writes the new outcome. The colour choice depends on runSync's success text
            // containing 成功.
            message.value?.let { text ->
                Text(
                    text,
                    // 成功提示用强调色，其余按错误色显示
                    color = if (text.contains("成功")) Color(AppColors.accent.toULong()) else MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        } else {
            Text(
                "登录账号后可开启云同步：书架与阅读进度跨设备备份，换机/重装后登录同一账号即可恢复。",
                color = Color(AppColors.textSecondary.toULong()),
                style = MaterialTheme.typography.bodySmall,
            )
            // Login is handed entirely to the caller's loginAction.
            Button(onClick = loginAction, modifier = Modifier.fillMaxWidth()) {
                Text("登录以开启同步")
            }
        }
    }
}
