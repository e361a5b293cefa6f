package app.account

import app.ui.content.erased
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.input.AppHolder
import app.settings.AppearanceSettings
import app.settings.ReaderSettings
import app.settings.ReaderSettingsRepository
import app.settings.settings
import app.settings.update
import app.admin.ui.ValueChangeHandler
import kotlinx.coroutines.flow.first
import app.data.ChapterSource
import app.update.ActionButtonContent
import app.update.Available
import app.update.Failure
import app.update.InitialState
import app.update.NoUpdate
import app.update.ProgressState
import app.update.ReaderState
import app.update.Ready
import app.update.runDownload
import app.update.runUrlCheck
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
    val shaped = modifier.clip(RoundedCornerShape(cornerRadius.dp))
    Column(if (onClick != null) shaped.clickable(onClick = onClick) else shaped, content = content)
}

/** The page title. */
@Composable
internal fun SettingsHeader() {
    Text("设置", modifier = Modifier.padding(vertical = 8.dp), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
}

/** Account entry: nickname or "游客", and the identity line ([loginCheckStatusState] holds the role text). */
@Composable
internal fun ColumnScope.AccountCardContent(
    userName: String,
    accountState: MutableState<String?>,
    loginCheckStatusState: MutableState<String?>,
) {
    val loggedIn = remember { mutableStateOf(false) }
    loggedIn.value = accountState.value != null
    val nickname = remember { mutableStateOf<String?>(null) }
    nickname.value = accountState.value ?: userName
    LoginCardContent(0, loginCheckStatusState.value ?: "读者", loggedIn, nickname)
}

/** Admin entry: the creator-center card. */
@Composable
internal fun ColumnScope.AdminCardContent() {
    creatorCard()
}

/** Theme mode: follow system / light / dark. */
@Composable
internal fun AppearanceOptions(scope: CoroutineScope, settings: AppearanceSettings, themeModeState: MutableState<Int>) {
    val labels = listOf(AccountLambdas.accountLambdaFollowSystem, AccountLambdas.accountLambdaLightTheme, AccountLambdas.accountLambdaDarkTheme)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        labels.forEachIndexed { mode, label ->
            FilterChip(
                selected = themeModeState.value == mode,
                onClick = {
                    themeModeState.value = mode
                    scope.launch { settings.setThemeMode(mode) }
                },
                label = label.erased(),
                modifier = Modifier.testTag("theme-mode-$mode"),
            )
        }
    }
}

/** Reader colour themes, by index into [themes]; the choice is stored as ReaderSettings.themeIndex. */
@Composable
internal fun ReaderThemeOptions(
    themes: List<*>,
    scope: CoroutineScope,
    repository: ReaderSettingsRepository,
    selectedIdState: MutableState<String>,
) {
    Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        themes.forEachIndexed { index, theme ->
            FilterChip(
                selected = selectedIdState.value == index.toString(),
                onClick = {
                    selectedIdState.value = index.toString()
                    scope.launch { repository.update(fun(s: ReaderSettings) = s.copy(themeIndex = index)) }
                },
                label = { Text(theme.toString()) },
            )
        }
    }
    PrefetchRows(scope, repository)
}

/** The reader's prefetch rows (the rows of SettingsScreen), each written through ValueChangeHandler. */
@Composable
private fun PrefetchRows(scope: CoroutineScope, repository: ReaderSettingsRepository) {
    val wifiOnly = remember { mutableStateOf<Any?>(false) }
    val next = remember { mutableStateOf<Any?>(0) }
    val prev = remember { mutableStateOf<Any?>(0) }
    val continuous = remember { mutableStateOf<Any?>(false) }
    LaunchedEffect(Unit) {
        val s = repository.settings.first()
        wifiOnly.value = s.prefetchWifiOnly; next.value = s.prefetchNext; prev.value = s.prefetchPrev; continuous.value = s.continuousScroll
    }
    SwitchRow("仅 WiFi 预加载", wifiOnly, ValueChangeHandler(2, wifiOnly, scope, repository), "prefetch-wifi")
    Text("向后预读  ${next.value} 章", style = MaterialTheme.typography.bodyMedium)
    Slider((next.value as Int).toFloat(), ValueChangeHandler(3, next, scope, repository), valueRange = 0f..8f, steps = 7)
    Text("向前预读  ${prev.value} 章", style = MaterialTheme.typography.bodyMedium)
    Slider((prev.value as Int).toFloat(), ValueChangeHandler(4, prev, scope, repository), valueRange = 0f..4f, steps = 3)
    SwitchRow("连续无缝滚动", continuous, ValueChangeHandler(5, continuous, scope, repository), "prefetch-continuous")
}

@Composable
private fun SwitchRow(label: String, state: MutableState<Any?>, onChange: (Boolean) -> Unit, tag: String) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        Switch(state.value as Boolean, onChange, Modifier.testTag(tag))
    }
}

/** Update address (saved to the reader settings), "检查更新", then download and install of a newer build. */
@Composable
internal fun UpdateSettingsContent(
    urlState: MutableState<String>,
    progressState: MutableState<Float?>,
    scope: CoroutineScope,
    repository: ReaderSettingsRepository,
    errorState: MutableState<String?>,
    statusState: MutableState<String?>,
) {
    OutlinedTextField(
        value = urlState.value,
        onValueChange = { urlState.value = it },
        modifier = Modifier.fillMaxWidth().testTag("update-url"),
        singleLine = true,
    )
    val source = remember { ChapterSource(AppHolder.app) }
    val checked = remember { mutableStateOf(false) }
    val state = remember { mutableStateOf<ReaderState>(NoUpdate) }
    val current = state.value
    LaunchedEffect(current, checked.value) {
        if (!checked.value) return@LaunchedEffect
        errorState.value = null
        progressState.value = null
        when (current) {
            app.update.Idle -> Unit // the update dialog's state before a check; this section starts at NoUpdate
            InitialState -> statusState.value = "正在检查更新…"
            NoUpdate -> statusState.value = "已是最新版本"
            is Available -> statusState.value = "发现新版本 v${current.info.versionName}：${current.info.notes}"
            is ProgressState -> {
                progressState.value = current.percent / 100f
                statusState.value = "下载中 ${current.percent}%"
            }
            is Ready -> statusState.value = "已下载 v${current.versionName}：${current.file.name}"
            is Failure -> errorState.value = current.message
        }
    }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedButton(
            onClick = {
                checked.value = true
                scope.launch { runUrlCheck({ url -> scope.launch { repository.update(fun(s: ReaderSettings) = s.copy(updateServerUrl = url)) } }, source, state, urlState) }
            },
            modifier = Modifier.testTag("update-check"),
            content = checkUpdateButton,
        )
        if (current is Available) {
            OutlinedButton(
                onClick = { scope.launch { runDownload(source, current.info, state, urlState) } },
                modifier = Modifier.testTag("update-download"),
                content = ActionButtonContent(0).erased(),
            )
        }
        if (current is Ready) {
            OutlinedButton(
                onClick = {
                    val install = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(current.file), "application/vnd.android.package-archive")
                    AppHolder.app.startActivity(install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                },
                modifier = Modifier.testTag("update-install"),
                content = ActionButtonContent(1).erased(),
            )
        }
    }
    progressState.value?.let { LinearProgressIndicator(progress = { it }, modifier = Modifier.fillMaxWidth()) }
    statusState.value?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    errorState.value?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
}

/** Chapter and book-meta cache: sizes come from the page state; the buttons clear the cache folders. */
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
    fun clear(vararg dirs: String) {
        isClearingCacheState.value = true
        scope.launch {
            dirs.forEach { File(AppHolder.app.filesDir, it).deleteRecursively() }
            readCacheSizes(AppHolder.app, chapterCacheSizeState, chapterCacheCountState, bookMetaCacheSizeState)
            isClearingCacheState.value = false
        }
    }
    val enabled = !isClearingCacheState.value
    OutlinedButton(onClick = { clear(CHAPTER_CACHE) }, enabled = enabled, modifier = Modifier.fillMaxWidth(), content = clearChapterCacheButton)
    OutlinedButton(onClick = { clear(BOOK_META_CACHE) }, enabled = enabled, modifier = Modifier.fillMaxWidth(), content = clearBookMetadataButton)
    OutlinedButton(onClick = { clear(CHAPTER_CACHE, BOOK_META_CACHE) }, enabled = enabled, modifier = Modifier.fillMaxWidth(), content = clearAllOfflineCacheButton)
    offlineDownloadProgressState.value?.let { Text("离线下载：$it%", style = MaterialTheme.typography.bodySmall) }
    offlineDownloadResultState.value?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    offlineDownloadErrorState.value?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
}

private const val CHAPTER_CACHE = "chapter_cache"
private const val BOOK_META_CACHE = "book_detail_cache"

/** Reads the sizes of the chapter and book-meta cache folders into the page states. */
internal fun readCacheSizes(
    context: Context,
    chapterCacheSizeState: MutableState<String>,
    chapterCacheCountState: MutableState<Int>,
    bookMetaCacheSizeState: MutableState<String>,
) {
    val chapters = File(context.filesDir, CHAPTER_CACHE).listFiles().orEmpty()
    chapterCacheCountState.value = chapters.size
    chapterCacheSizeState.value = sizeText(chapters.sumOf { it.length() })
    bookMetaCacheSizeState.value = sizeText(File(context.filesDir, BOOK_META_CACHE).listFiles().orEmpty().sumOf { it.length() })
}

private fun sizeText(bytes: Long): String =
    if (bytes < 1024 * 1024) String.format("%.1f KB", bytes / 1024.0) else String.format("%.1f MB", bytes / 1024.0 / 1024.0)

/** Crash log: view it in a dialog, or share it as text. */
@Composable
internal fun CrashLogContent(crashLogTextState: MutableState<String?>, context: Context, showCrashLogState: MutableState<Boolean>) {
    val log = crashLogTextState.value ?: return
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedButton(onClick = { showCrashLogState.value = true }, content = viewButton)
        OutlinedButton(onClick = {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, log)
            context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }, content = shareButton)
    }
    if (showCrashLogState.value) {
        AlertDialog(
            onDismissRequest = { showCrashLogState.value = false },
            confirmButton = { TextButton(onClick = { showCrashLogState.value = false }, content = closeButton) },
            title = { Text("崩溃日志") },
            text = {
                Card {
                    Text(
                        log,
                        modifier = Modifier.heightIn(max = 420.dp).verticalScroll(rememberScrollState()).padding(8.dp).testTag("crash-log-text"),
                        fontFamily = FontFamily.Monospace,
                        fontSize = 11.sp,
                    )
                }
            },
        )
    }
}

