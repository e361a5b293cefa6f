package N1

import app.ui.content.erased
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.input.AppHolder
import app.account.triggerSync
import app.settings.AppSettingsRepository
import app.settings.AppearanceSettings
import app.ui.content.ScreenContentLambda
import app.ui.content.SetVisibleContinuation
import app.ui.theme.AppTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The app's root content, set by MainActivity. */
object ChapterInfo {
    /** The app theme around the splash screen, which cross-fades into the main screen once the backend is set up. */
    val mainContent: @Composable () -> Unit = {
        val themeMode = remember { AppearanceSettings(AppHolder.app).themeModeFlow }.collectAsState(0).value
        AppTheme(darkTheme = if (themeMode == 0) isSystemInDarkTheme() else themeMode == 2) {
            val started = remember { mutableStateOf(false) }
            val context = LocalContext.current
            LaunchedEffect(Unit) {
                // The main screen comes once the stored server address, device id and token are applied.
                AppSettingsRepository(context).connectBackend()
                // 启动时自动同步 (the account card's stored switch, on until turned off): a signed-in start syncs once.
                if (AppSettingsRepository(context).autoUpdateFlow.first() != false && AppSettingsRepository(context).getToken() != null) launch { triggerSync() }
                @Suppress("UNCHECKED_CAST")
                (SetVisibleContinuation(started, null) as suspend CoroutineScope.() -> Unit)(this)
            }
            // The first commit's cross-fade: the main screen fades in (300 ms) while the splash fades out (500 ms).
            ScreenContentLambda(0, started).erased<@Composable () -> Unit>()()
        }
    }
}

