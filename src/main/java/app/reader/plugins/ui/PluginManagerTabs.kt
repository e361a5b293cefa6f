// The plugin manager's tabs (ReaderScreenBlock kind 7): the installed plugins and the bundled templates (each opens the
// editor through InvokeAction), a preview of a plugin, a short guide; the editor is Z0's PluginEditor on the plugin.
package app.reader.plugins.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.note.InvokeAction
import app.note.MenuItems
import app.plugin.BundledPlugins
import app.plugin.PluginLoader
import app.reader.plugins.Plugin
import app.ui.content.erased

@Composable
fun PluginEditorScreen(plugin: Plugin, onBack: () -> Unit) {
    Z0.AnimationHelpers.PluginEditor(plugin, onBack)
}

@Composable
fun PluginListTab(onEdit: (Plugin) -> Unit) {
    val context = LocalContext.current
    // remember keeps one flow across recompositions, so collectAsState does not resubscribe each
    // time. Until the first emission the list is the empty initial value.
    val installed = remember { PluginLoader.installed(context) }.collectAsState(initial = emptyList()).value
    LazyColumn {
        // The placeholder row shows only while the collected list is empty, which includes the
        // moment before the first emission.
        if (installed.isEmpty()) item(content = MenuItems.bookmarkItem.erased())
        // 编辑 is the first commit's PlazaItemContent label (MenuItems).
        items(installed, key = { it.manifest.id }) { install -> PluginLine(install.manifest, InvokeAction(onEdit, install.manifest, 0).erased(), MenuItems.extraItem.erased()) }
    }
}

@Composable
fun PluginTemplatesTab(onEdit: (Plugin) -> Unit) {
    LazyColumn {
        // LazyColumn throws on duplicate keys, so distinctBy keeps only the first manifest of each
        // id before the id is used as the key.
        items(BundledPlugins.manifests.distinctBy { it.id }, key = { it.id }) { plugin -> PluginLine(plugin, InvokeAction(onEdit, plugin, 1).erased()) { Text("使用") } }
    }
}

@Composable
fun PluginPreviewTab(plugin: Plugin?, onClose: () -> Unit) {
    // The installed version of the plugin: an edited one is shown as it was saved.
    val context = LocalContext.current
    // This is the same remembered installed-plugins flow as the list tab, starting empty until it
    // emits.
    val installed = remember { PluginLoader.installed(context) }.collectAsState(initial = emptyList()).value
    // This matches by manifest id and falls back to the passed plugin when no installed entry
    // matches. If plugin is null and nothing matches, shown is null and the empty message appears.
    val shown = installed.firstOrNull { it.manifest.id == plugin?.id }?.manifest ?: plugin
    Column(Modifier.padding(16.dp)) {
        if (shown == null) {
            Text("还没有可预览的插件")
        } else {
            // Like PluginLine, the icon is written into the text before the name rather than drawn
            // as an image.
            Text("${shown.icon} ${shown.name}", style = MaterialTheme.typography.titleMedium)
            Text("by ${shown.author}", style = MaterialTheme.typography.labelSmall)
            Text(shown.description, modifier = Modifier.padding(top = 8.dp))
            TextButton(onClick = onClose) { Text("关闭") }
        }
    }
}

@Composable
fun PluginGuideTab() {
    Text("在「模板」中选一个插件开始编辑，保存后即安装并启用；在「插件」中可再次编辑已安装的插件。", modifier = Modifier.padding(16.dp))
}

@Composable
private fun PluginLine(plugin: Plugin, onClick: () -> Unit, action: @Composable RowScope.() -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the name all leftover width, so the action button stays at the row's
        // end, and a long name cannot push it off.
        Text("${plugin.icon} ${plugin.name}", modifier = Modifier.weight(1f))
        // The caller supplies the button's label through action, so each tab sets its own label
        // while the tap runs onClick.
        TextButton(onClick = onClick, content = action)
    }
}
