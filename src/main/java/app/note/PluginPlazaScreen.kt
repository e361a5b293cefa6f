package app.note

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import app.plugin.BundledPlugins
import app.plugin.PluginLoader
import app.plugin.PluginManifest
import app.ui.content.erased
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Route plugin-plaza: the plugins tab and the local annotations list (我的标注). */
@Composable
fun PluginPlazaScreen(navController: NavController) {
    val tab = remember { mutableStateOf(0) }
    Column(Modifier.fillMaxSize()) {
        TabRow(selectedTabIndex = tab.value) {
            listOf("插件", "我的标注").forEachIndexed { i, title ->
                Tab(selected = tab.value == i, onClick = { tab.value = i }, text = { Text(title) })
            }
        }
        if (tab.value == 0) PluginsTab() else AnnotationsTab()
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
    LazyColumn(Modifier.fillMaxSize().testTag("annotation-list"), contentPadding = PaddingValues(16.dp)) {
        if (loaded.value && annotations.isEmpty()) item { Hint("还没有标注") }
        items(annotations.toList(), key = { it.bookId + ":" + it.entity.clientId }) { anchor ->
            PluginRow("📌", anchor.bookTitle, anchor.entity.quotedText.orEmpty() + (anchor.entity.note?.let { "\n$it" } ?: "")) {
                TextButton(
                    onClick = { LaunchAction(scope, context, anchor, annotations).invoke() },
                    modifier = Modifier.testTag("delete-" + anchor.entity.clientId),
                ) { Text("删除") }
            }
        }
    }
}

/** Bundled plugins, the server's plaza minus the installed ones, and the installed plugins. */
@Composable
private fun PluginsTab() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope { Dispatchers.Main }
    val plazaItems = remember { mutableStateOf<List<PlazaItem>>(emptyList()) }
    val loading = remember { mutableStateOf(true) }
    val installing = remember { mutableStateOf<String?>(null) }
    val installed = remember { PluginLoader.installed(context) }.collectAsState(initial = emptyList()).value
    LaunchedEffect(Unit) { PluginListLoader(plazaItems, loading).load() }
    val installedIds = installed.map { it.manifest.id }.toSet()
    val editing = remember { mutableStateOf(false) }
    LazyColumn(Modifier.fillMaxSize().testTag("plugin-plaza"), contentPadding = PaddingValues(16.dp)) {
        item {
            if (editing.value) PluginEditor { editing.value = false }
            else TextButton(onClick = { editing.value = true }) { Text("创意工坊：新建标注插件") }
        }
        // The section headers, spinner, empty hints and the 卸载 label are the first commit's PlazaItemContent pieces (MenuItems).
        item(content = MenuItems.shareItem.erased())
        items(BundledPlugins.manifests.distinctBy { it.id }, key = { "bundled:" + it.id }) { plugin ->
            PluginRow(plugin.icon, plugin.name, plugin.description) { Text("已内置", color = MaterialTheme.colorScheme.outline) }
        }
        item(content = MenuItems.copyItem.erased())
        when {
            loading.value -> item(content = MenuItems.noteItem.erased())
            plazaItems.value.isEmpty() -> item(content = MenuItems.highlightItem.erased())
            else -> items(plazaItems.value.filter { it.pluginId !in installedIds }, key = { "plaza:" + it.pluginId }) { item ->
                app.booklist.PlazaItemRow(item, scope, context, {}, installing)
            }
        }
        item(content = MenuItems.lineItem.erased())
        if (installed.isEmpty()) item(content = MenuItems.bookmarkItem.erased())
        items(installed, key = { "installed:" + it.manifest.id }) { install ->
            val plugin: PluginManifest = install.manifest
            PluginRow(plugin.icon, plugin.name, if (install.enabled) plugin.description else "已停用") {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Switch(
                        checked = install.enabled,
                        onCheckedChange = { enabled -> ToggleHandler(scope, context, plugin).invoke(enabled) },
                        modifier = Modifier.testTag("toggle-" + plugin.id),
                    )
                    TextButton(
                        onClick = { scope.launch { PluginFetcher(context, plugin).fetch() } },
                        modifier = Modifier.testTag("uninstall-" + plugin.id),
                        content = MenuItems.editItem.erased(),
                    )
                }
            }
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
