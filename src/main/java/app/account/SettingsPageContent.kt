/*
 * Builds the scrollable settings screen as one column of cards and sections. The caller hoists all
 * screen state as MutableState objects, and this composable hands them to child composables
 * section by section. The shared scope and settings repository go to the appearance, reader-theme,
 * update and offline-cache sections. The role, cache-size and crash-log states are read here
 * during composition, so changes to them recompose this page, toggling the admin card and
 * rewriting section descriptions.
 */
package app.account

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.reader.core.AppDimens
import app.reader.core.Composables
import app.settings.AppearanceSettings
import app.settings.ReaderSettingsRepository
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun SettingsPageContent(
    padding: PaddingValues,
    onAccountClick: () -> Unit, onAdminClick: () -> Unit, userName: String,
    accountState: MutableState<String?>, loginCheckStatusState: MutableState<String?>,
    userRoleState: MutableState<String?>,
    scope: CoroutineScope, appearanceSettings: AppearanceSettings, themeModeState: MutableState<Int>,
    readerThemes: List<*>, settingsRepository: ReaderSettingsRepository,
    selectedReaderThemeIdState: MutableState<String>,
    updateServerUrlState: MutableState<String>, updateProgressState: MutableState<Float?>,
    updateErrorState: MutableState<String?>, updateStatusState: MutableState<String?>,
    chapterCacheSizeState: MutableState<String>, chapterCacheCountState: MutableState<Int>,
    bookMetaCacheSizeState: MutableState<String>,
    offlineDownloadProgressState: MutableState<Int?>, offlineDownloadResultState: MutableState<String?>,
    offlineDownloadErrorState: MutableState<String?>, isClearingCacheState: MutableState<Boolean>,
    crashLogTextState: MutableState<String?>, context: Context, showCrashLogState: MutableState<Boolean>,
) {
    // The outer padding is applied before verticalScroll, so the caller's insets stay fixed around
    // the scroll area. The 16.dp padding after it belongs to the scrolled content and moves with
    // it.
    Column(
        modifier = Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header sits in a glass column with square corners and no click handler.
        showGlassColumn(modifier = Modifier.fillMaxWidth(), cornerRadius = 0f, onClick = null) {
            SettingsHeader()
        }
        // 账号入口卡片
        Card(
            modifier = Modifier.fillMaxWidth().height(AppDimens.ActionCardHeight).clickable { onAccountClick() },
            colors = CardDefaults.cardColors(containerColor = Color.White),
        ) {
            // The account card's click is on the card's modifier, so the whole fixed-height card
            // calls onAccountClick. The account and login-check states are only passed through for
            // display.
            AccountCardContent(userName, accountState, loginCheckStatusState)
        }
        // 管理员角色额外显示管理后台入口
        if (userRoleState.value == "admin") {
            // This card appears only when the role string equals "admin" exactly; a null role or
            // any other value hides it. Reading the state here makes the card appear or vanish
            // when the role changes.
            Card(
                modifier = Modifier.fillMaxWidth().height(AppDimens.ActionCardHeight).clickable { onAdminClick() },
                colors = CardDefaults.cardColors(containerColor = Color.White),
            ) {
                AdminCardContent()
            }
        }
        // ── 外观 ──
        Composables.SettingsSection(
            icon = Icons.Filled.Palette,
            title = "外观",
            description = "应用外壳浅色 / 深色，跟随系统或手动切换",
        ) {
            // The appearance options get the coroutine scope so they can launch theme-mode changes
            // without blocking composition.
            AppearanceOptions(scope, appearanceSettings, themeModeState)
        }

        Composables.SettingsSection(
            icon = q0.c_2.x(),
            title = "阅读主题",
            description = "详细排版设置请在阅读页内打开设置面板调整",
        ) {
            ReaderThemeOptions(readerThemes, scope, settingsRepository, selectedReaderThemeIdState)
        }
        // ── 更新（云端更新 + 局域网更新）──
        Composables.SettingsSection(
            icon = l3.d_2.p(),
            title = "应用更新",
            description = "云端更新地址（默认），也可填局域网 http://IP:端口",
        ) {
            // Progress, error and status are separate states, so the update section can show a
            // running download and its last error or status message side by side.
            UpdateSettingsContent(
                updateServerUrlState, updateProgressState, scope, settingsRepository,
                updateErrorState, updateStatusState,
            )
        }
        // ── 离线缓存（章节正文 + 书籍元数据）──
        Composables.SettingsSection(
            icon = Icons.Filled.Storage,
            title = "离线缓存",
            description = "章节正文：${chapterCacheSizeState.value}（${chapterCacheCountState.value} 章）· 书籍元数据：" +
                "${bookMetaCacheSizeState.value}（断网可读，随卸载清除）",
        ) {
            // The description above reads the size and count states during composition, so when
            // cache operations change them the summary text updates. For example, size "12 MB" and
            // count 30 render as "12 MB（30 章）" in the chapter part.
            OfflineCacheContent(
                scope, settingsRepository, chapterCacheSizeState, chapterCacheCountState, bookMetaCacheSizeState,
                offlineDownloadProgressState, offlineDownloadResultState, offlineDownloadErrorState,
                isClearingCacheState,
            )
        }

        // ── 崩溃日志 ──
        Composables.SettingsSection(
            icon = Icons.Filled.BugReport,
            title = "崩溃日志",
            description = if (crashLogTextState.value == null) {
                "暂无崩溃记录，应用运行正常。"
            } else {
                "检测到崩溃记录，点开查看完整堆栈并分享给我定位问题。"
            },
        ) {
            // The description above tests only for null. loadSettingsState writes null for a
            // missing or blank log, so any non-null text switches this section to the "crash
            // detected" wording.
            CrashLogContent(crashLogTextState, context, showCrashLogState)
        }
        // ── 关于 ──
        Composables.SettingsSection(
            icon = Icons.Filled.Info,
            title = "关于",
            description = "冲浪阅读是一款原生安卓小说阅读客户端，数据全部来自冲浪中文网公开只读 API，不登录、不直连数据库。",
        )
    }
}
