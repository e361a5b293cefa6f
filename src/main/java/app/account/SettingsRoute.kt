/*
 * SettingsRouteScreen creates every state of the settings page with remember. It fills them once
 * in a LaunchedEffect(Unit) from the app, reader and appearance settings stores, the update
 * settings and the cache folders, then passes them all to SettingsPageContent. The page reads
 * these states and writes back into them. No reload follows the first load, so later values change
 * only through what the page writes. The two navigation callbacks are NavigateLambda kinds 4 and 7
 * over a BookItem that wraps the nav controller.
 */
package app.account

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.settings.AppSettingsRepository
import app.settings.AppearanceSettings
import app.settings.ReaderSettingsRepository
import app.settings.settings
import app.theme.ReaderThemes
import app.ui.content.NavigateLambda
import app.ui.content.erased
import nav.BookItem
import kotlinx.coroutines.flow.first

/** Route `settings`: the states of [SettingsPageContent], loaded once, with the account and admin entries. */
@Composable
fun SettingsRouteScreen(navController: NavController) {
    val context = LocalContext.current.applicationContext
    val scope = rememberCoroutineScope()
    val settings = remember { AppSettingsRepository(context) }
    val readerSettings = remember { ReaderSettingsRepository(context) }
    val appearance = remember { AppearanceSettings(context) }
    // Shown until the load finishes. "guest" is replaced by the stored user name.
    val userName = remember { mutableStateOf("guest") }
    val account = remember { mutableStateOf<String?>(null) }
    val role = remember { mutableStateOf<String?>(null) }
    val identity = remember { mutableStateOf<String?>(null) }
    val themeMode = remember { mutableStateOf(0) }
    val readerTheme = remember { mutableStateOf("0") }
    // Nullable because loadSettingsState may leave it null. The url field below copies it with
    // orEmpty.
    val updateUrl = remember { mutableStateOf<String?>("") }
    val versionCode = remember { mutableStateOf<Int?>(null) }
    val build = remember { mutableStateOf<Int?>(null) }
    val minVersion = remember { mutableStateOf<Int?>(null) }
    val force = remember { mutableStateOf<Boolean?>(null) }
    val beta = remember { mutableStateOf<Boolean?>(null) }
    val url = remember { mutableStateOf("") }
    val progress = remember { mutableStateOf<Float?>(null) }
    val updateError = remember { mutableStateOf<String?>(null) }
    val updateStatus = remember { mutableStateOf<String?>(null) }
    // "0.0 KB" matches what sizeText gives for 0 bytes, so the text does not change shape once the
    // real sizes arrive.
    val chapterSize = remember { mutableStateOf("0.0 KB") }
    val chapterCount = remember { mutableStateOf(0) }
    val metaSize = remember { mutableStateOf("0.0 KB") }
    val offlineProgress = remember { mutableStateOf<Int?>(null) }
    val offlineResult = remember { mutableStateOf<String?>(null) }
    val offlineError = remember { mutableStateOf<String?>(null) }
    val clearing = remember { mutableStateOf(false) }
    val crashLog = remember { mutableStateOf<String?>(null) }
    val showCrashLog = remember { mutableStateOf(false) }
    // The Unit key runs this load only once while the route stays composed.
    LaunchedEffect(Unit) {
        userName.value = settings.getUserName()
        // account holds the user name only when a token exists. Otherwise it is null, which
        // AccountCardContent treats as signed out.
        account.value = settings.getToken()?.let { userName.value }
        role.value = settings.userRoleFlow.first()
        // Derived from the role just read: "admin" gives 管理员, and anything else, including null,
        // gives 读者.
        identity.value = if (role.value == "admin") "管理员" else "读者"
        themeMode.value = appearance.themeModeFlow.first()
        // Stored as the index's string so it compares directly with ReaderThemeOptions'
        // index.toString().
        readerTheme.value = readerSettings.settings.first().themeIndex.toString()
        loadSettingsState(readerSettings, context, updateUrl, versionCode, build, minVersion, force, beta, crashLog)
        // Copied after loadSettingsState has filled updateUrl. A null address becomes an empty
        // field.
        url.value = updateUrl.value.orEmpty()
        // Reads the cache folders on disk last, into the three cache states.
        readCacheSizes(context, chapterSize, chapterCount, metaSize)
    }
    // Every argument is positional, so the order must match SettingsPageContent's parameter list
    // exactly.
    SettingsPageContent(
        PaddingValues(), NavigateLambda(BookItem(navController), 4).erased(), NavigateLambda(BookItem(navController), 7).erased(), userName.value,
        account, identity, role, scope, appearance, themeMode, ReaderThemes.all, readerSettings, readerTheme,
        url, progress, updateError, updateStatus, chapterSize, chapterCount, metaSize,
        offlineProgress, offlineResult, offlineError, clearing, crashLog, context, showCrashLog,
    )
}
