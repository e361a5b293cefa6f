/*
 * These are the settings page's blocks: a clipped, optionally clickable column wrapper, the
 * header, account and admin cards, theme pickers, the update dialog, the offline cache section and
 * the crash log. The theme mode and reader theme pickers update their MutableState at once and
 * launch writes to the settings stores. readCacheSizes measures the chapter and book-meta folders
 * under filesDir and formats them with sizeText. The route's load uses it, and the clear-cache
 * actions use it again afterwards. Every block takes its states from SettingsRouteScreen and
 * writes back into them, so the page updates without reloading.
 */
package app.account

import app.ui.content.erased
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.currentComposer
import app.admin.ui.UpdateCheckSuspendLambda
import app.admin.ui.UpdateDialogContent
import app.admin.ui2.MenuScreenContent
import app.reader.post.PostDetailSections
import app.reader.ui2.ReaderContent
import app.theme.ReaderTheme
import app.ui.content.ScreenContentLambda
import app.update.Idle
import bookdata.BookStateController
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.input.AppHolder
import app.settings.AppearanceSettings
import app.settings.ReaderSettings
import app.settings.ReaderSettingsRepository
import app.settings.settings
import app.settings.update
import kotlinx.coroutines.flow.first
import app.data.ChapterSource
import app.update.ReaderState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A rounded column (clickable when [onClick] is given) that holds a settings block. */
@Composable
internal fun showGlassColumn(
    modifier: Modifier,
    cornerRadius: Float,
    onClick: (() -> Unit)?,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Clipping comes before clickable, so the click ripple stays inside the rounded shape.
    val shaped = modifier.clip(RoundedCornerShape(cornerRadius.dp))
    // Without onClick no clickable is added, so the column has no ripple and no click semantics.
    Column(if (onClick != null) shaped.clickable(onClick = onClick) else shaped, content = content)
}

/** The page title. */
@Composable
internal fun SettingsHeader() {
    // Bold titleLarge text with vertical padding only.
    Text("设置", modifier = Modifier.padding(vertical = 8.dp), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
}

/** Account entry: nickname or "游客", and the identity line ([loginCheckStatusState] holds the role text). */
@Composable
internal fun ColumnScope.AccountCardContent(
    userName: String,
    accountState: MutableState<String?>,
    loginCheckStatusState: MutableState<String?>,
) {
    // Both states are rewritten on every composition from accountState. They exist only to carry
    // the values into LoginCardContent.
    val loggedIn = remember { mutableStateOf(false) }
    loggedIn.value = accountState.value != null
    val nickname = remember { mutableStateOf<String?>(null) }
    // With no account, the nickname falls back to userName, which is "guest" before the route's
    // load finishes.
    nickname.value = accountState.value ?: userName
    // A null identity shows 读者.
    LoginCardContent(0, loginCheckStatusState.value ?: "读者", loggedIn, nickname)
}

/** Admin entry: the creator-center card. */
@Composable
internal fun ColumnScope.AdminCardContent() {
    creatorCard()
}

/** Theme mode: follow system / light / dark, the first commit's segmented row (PostDetailSections kind 4). */
@Composable
internal fun AppearanceOptions(scope: CoroutineScope, settings: AppearanceSettings, themeModeState: MutableState<Int>) {
    // The lambda object is invoked directly with the current composer and no changed flags.
    PostDetailSections(scope, settings, themeModeState, 4).invoke(currentComposer, 0)
}

/** Reader colour themes ([themes] = ReaderThemes.all), by index; the choice is stored as ReaderSettings.themeIndex. */
@Composable
internal fun ReaderThemeOptions(
    themes: List<*>,
    scope: CoroutineScope,
    repository: ReaderSettingsRepository,
    selectedIdState: MutableState<String>,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // There is one chip per theme, and the list index is its id. Reordering ReaderThemes.all
        // would change which stored index maps to which theme.
        themes.forEachIndexed { index, theme ->
            FilterChip(
                selected = selectedIdState.value == index.toString(),
                onClick = {
                    selectedIdState.value = index.toString()
                    scope.launch { repository.update(fun(s: ReaderSettings) = s.copy(themeIndex = index)) }
                },
                // A swatch of the theme's page colour (the themes have no names).
                label = { Box(Modifier.size(20.dp).background((theme as ReaderTheme).background, CircleShape).border(1.dp, theme.textColor, CircleShape)) },
                modifier = Modifier.testTag("reader-theme-$index"),
            )
        }
    }
}

/**
 * The section's 检查更新 button opens the update dialog: top bar (UpdateDialogContent kind 0), version, address field and
 * state (kind 2), the check / download / install button (ui2.ReaderContent kind 1) and 关闭 (MenuScreenContent's
 * default). A checked address is saved into ReaderSettings.updateServerUrl (UpdateCheckSuspendLambda).
 */
@Composable
internal fun UpdateSettingsContent(
    urlState: MutableState<String>,
    progressState: MutableState<Float?>,
    scope: CoroutineScope,
    repository: ReaderSettingsRepository,
    errorState: MutableState<String?>,
    statusState: MutableState<String?>,
) {
    // The dialog starts closed. The update state starts at Idle for each composition of this
    // block.
    val showDialog = remember { mutableStateOf(false) }
    val state = remember { mutableStateOf<ReaderState>(Idle) }
    // Remembered so the controller keeps the same scope, state and address across recompositions.
    val controller = remember { BookStateController(ChapterSource(AppHolder.app), scope, state, urlState) }
    // Each checked address launches UpdateCheckSuspendLambda to store it. The lambda returns Unit
    // to fit the callback's type.
    val onUrlChecked = remember { { url: String -> scope.launch(block = UpdateCheckSuspendLambda(repository, url, null).erased()); Unit } }
    // The button only opens the dialog. Checking starts from the dialog's actions.
    OutlinedButton(onClick = { showDialog.value = true }, content = checkUpdateButton)
    if (showDialog.value) {
        // The same close action serves outside taps, back and the dismiss button.
        val close = { showDialog.value = false }
        AlertDialog(
            onDismissRequest = close,
            // Guess: MenuScreenContent's default case (any kind outside 0..12) is the dialog's 关闭.
            dismissButton = MenuScreenContent(close, 13).erased(),
            confirmButton = { Row(Modifier.testTag("update-actions")) { ReaderContent(scope, controller, onUrlChecked, state, urlState).invoke(currentComposer, 0) } },
            title = UpdateDialogContent(urlState.erased(), state.erased(), 0).erased(),
            text = UpdateDialogContent(urlState.erased(), state.erased(), 2).erased(),
        )
    }
}

/** Offline cache and prefetch: the first commit's SettingsScreen (cache buttons, prefetch switches and sliders). */
@Composable
internal fun OfflineCacheContent(
    scope: CoroutineScope,
    repository: ReaderSettingsRepository,
    chapterCacheSizeState: MutableState<String>,
    chapterCacheCountState: MutableState<Int>,
    bookMetaCacheSizeState: MutableState<String>,
    offlineDownloadProgressState: MutableState<Int?>,
    offlineDownloadResultState: MutableState<String?>,
    offlineDownloadErrorState: MutableState<String?>,
    isClearingCacheState: MutableState<Boolean>,
) {
    // These defaults show until the stored prefetch settings load.
    val wifiOnly = remember { mutableStateOf(false) }
    val next = remember { mutableStateOf(0) }
    val prev = remember { mutableStateOf(0) }
    val continuous = remember { mutableStateOf(false) }
    // Loaded once. After that, SettingsScreen's switches and sliders write these states.
    LaunchedEffect(Unit) {
        val s = repository.settings.first()
        wifiOnly.value = s.prefetchWifiOnly; next.value = s.prefetchNext; prev.value = s.prefetchPrev; continuous.value = s.continuousScroll
    }
    SettingsScreen(
        scope, repository, chapterCacheSizeState.erased(), chapterCacheCountState.erased(), bookMetaCacheSizeState.erased(),
        wifiOnly, next, prev, continuous,
    )
}

/**
 * These folder names sit under filesDir. The clear actions in StateClickAction and
 * SaveNoteCoroutine delete the same literal names.
 */
private const val CHAPTER_CACHE = "chapter_cache"
private const val BOOK_META_CACHE = "book_detail_cache"

/** Reads the sizes of the chapter and book-meta cache folders into the page states. */
internal fun readCacheSizes(
    context: Context,
    chapterCacheSizeState: MutableState<String>,
    chapterCacheCountState: MutableState<Int>,
    bookMetaCacheSizeState: MutableState<String>,
) {
    // listFiles gives null for a missing folder, and orEmpty turns that into count 0 and "0.0 KB".
    // Only direct entries are counted.
    val chapters = File(context.filesDir, CHAPTER_CACHE).listFiles().orEmpty()
    chapterCacheCountState.value = chapters.size
    chapterCacheSizeState.value = sizeText(chapters.sumOf { it.length() })
    // The book-meta size is summed the same way, and its count is not kept.
    bookMetaCacheSizeState.value = sizeText(File(context.filesDir, BOOK_META_CACHE).listFiles().orEmpty().sumOf { it.length() })
}

/**
 * Sizes under 1 MiB show in KB, otherwise in MB, with one decimal each. For example, 1536 bytes
 * gives "1.5 KB" and 3145728 bytes gives "3.0 MB". The default locale sets the decimal separator.
 */
private fun sizeText(bytes: Long): String =
    if (bytes < 1024 * 1024) String.format("%.1f KB", bytes / 1024.0) else String.format("%.1f MB", bytes / 1024.0 / 1024.0)

/** Crash log: the 查看 / 分享 row (PostDetailSections kind 5) and the log dialog (ScreenContentLambda 8 text, 9 close). */
@Composable
internal fun CrashLogContent(crashLogTextState: MutableState<String?>, context: Context, showCrashLogState: MutableState<Boolean>) {
    // The view and share row receives the context and both crash states.
    PostDetailSections(context, showCrashLogState, crashLogTextState, 5).invoke(currentComposer, 0)
    // The dialog stays up while showCrashLogState is true. Dismissing it or using the kind 9
    // button sets that state back to false.
    if (showCrashLogState.value) {
        AlertDialog(
            onDismissRequest = { showCrashLogState.value = false },
            confirmButton = ScreenContentLambda(9, showCrashLogState).erased(),
            title = AccountLambdas.accountLambdaCrashLog.erased(),
            text = ScreenContentLambda(8, crashLogTextState).erased(),
        )
    }
}
