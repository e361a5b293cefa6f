package app.note

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.plugin.PluginLoader
import app.plugin.PluginManifest
import app.reader.ui2.TitleBarLambda
import app.reader.ui3.ReaderScreenBlock
import app.booklist.LibraryGridContent
import app.ui.content.erased
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Route plugin-plaza: the plugins tab and the local annotations list (我的标注); 创意工坊 opens the plugin manager. */
@Composable
fun PluginPlazaScreen(navController: NavController) {
    val tab = remember { mutableStateOf(0) }
    val managing = remember { mutableStateOf(false) }
    // The plugin being edited in the manager: an installed plugin tapped in the plaza opens there in the editor.
    val editing = remember { mutableStateOf<PluginManifest?>(null) }
    if (managing.value) return PluginManager(editing) { managing.value = false }
    Column(Modifier.fillMaxSize()) {
        TabRow(selectedTabIndex = tab.value) {
            listOf("插件", "我的标注").forEachIndexed { i, title ->
                Tab(selected = tab.value == i, onClick = { tab.value = i }, text = { Text(title) })
            }
        }
        if (tab.value == 0) PluginsTab { editing.value = it; managing.value = true } else AnnotationsTab()
    }
}

/**
 * 创意工坊: the first commit's plugin manager, ReaderScreenBlock kind 7 (插件 / 模板 / 预览 / 指南, or the editor of
 * [editing]), under its top bar TitleBarLambda kind 7 (the edited plugin's name or 创意工坊; back closes the editor,
 * else the manager through [onBack]).
 */
@Composable
private fun PluginManager(editing: MutableState<PluginManifest?>, onBack: () -> Unit) {
    val preview = remember { mutableStateOf<PluginManifest?>(null) }
    val tab = remember { mutableStateOf(0) }
    Scaffold(topBar = TitleBarLambda(editing, { onBack() }).erased()) { padding ->
        ReaderScreenBlock(editing, preview, tab, listOf("插件", "模板", "预览", "指南"), 7).invoke(padding)
    }
}

/** The annotations stored under filesDir/annotations, newest first, with their books' titles; each can be deleted. */
@Composable
private fun AnnotationsTab() {
    val context = LocalContext.current
    val annotations = remember { mutableStateListOf<AnnotationAnchor>() }
    val scope = rememberCoroutineScope { Dispatchers.Main }
    val loaded = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { withContext(Dispatchers.IO) { with(BookshelfLoader(context, annotations, null, loaded)) { loadBookshelf() } } }
    val shown = annotations.toList()
    LazyColumn(Modifier.fillMaxSize().testTag("annotation-list"), contentPadding = PaddingValues(16.dp)) {
        if (loaded.value && shown.isEmpty()) item { Hint("还没有标注") }
        // A card is the first commit's PluginItemRenderer kind 0 (ReaderScreenBlock 5); its delete icon removes the entry.
        items(shown.size, key = { shown[it].bookId + ":" + shown[it].entity.clientId }) {
            PluginItemRenderer(0, shown, scope, context, annotations) {}.RenderItem(it)
        }
    }
}

/**
 * Bundled plugins and the server's plaza minus the installed ones (LibraryGridContent kind 3), then the installed
 * plugins (PluginItemRenderer kind 1: ReaderScreenBlock 6 with its switch and 卸载).
 */
@Composable
private fun PluginsTab(onOpen: (PluginManifest?) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope { Dispatchers.Main }
    val plazaItems = remember { mutableStateOf<List<PlazaItem>>(emptyList()) }
    val loading = remember { mutableStateOf(true) }
    val installing = remember { mutableStateOf<String?>(null) }
    val installed = remember { PluginLoader.installed(context) }.collectAsState(initial = emptyList()).value
    LaunchedEffect(Unit) { PluginListLoader(plazaItems, loading).load() }
    val installedIds = installed.map { it.manifest.id }.toSet()
    val annotations = remember { mutableStateListOf<AnnotationAnchor>() }
    LazyColumn(Modifier.fillMaxSize().testTag("plugin-plaza"), contentPadding = PaddingValues(16.dp)) {
        item { TextButton(onClick = { onOpen(null) }) { Text("创意工坊：新建标注插件") } }
        LibraryGridContent(3, context, loading, plazaItems, { _: Any? -> }, installedIds, scope, installing)(this)
        // The installed section's header and empty hint are the first commit's PlazaItemContent pieces (MenuItems).
        item(content = MenuItems.lineItem.erased())
        if (installed.isEmpty()) item(content = MenuItems.bookmarkItem.erased())
        items(installed.size, key = { "installed:" + installed[it].manifest.id }) {
            PluginItemRenderer(1, installed, scope, context, annotations, onOpen).RenderItem(it)
        }
    }
}

@Composable
private fun Hint(text: String) {
    Text(text, color = MaterialTheme.colorScheme.outline, modifier = Modifier.padding(vertical = 12.dp))
}

@Composable
internal fun PluginRow(icon: String, name: String, detail: String, action: @Composable () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(icon, style = MaterialTheme.typography.titleLarge)
        Column(Modifier.weight(1f)) {
            Text(name, style = MaterialTheme.typography.bodyLarge)
            Text(detail, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.outline)
        }
        action()
    }
}
