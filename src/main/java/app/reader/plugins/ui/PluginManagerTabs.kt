// The plugin manager's tabs (ReaderScreenBlock kind 7): the installed plugins and the bundled templates (each opens the
// editor), a preview of a plugin, a short guide; the editor is the plugin plaza's PluginEditor.
package app.reader.plugins.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import app.note.PluginEditor
import app.plugin.BundledPlugins
import app.plugin.PluginLoader
import app.reader.plugins.Plugin

@Composable
fun PluginEditorScreen(plugin: Plugin, onBack: () -> Unit) {
    PluginEditor(onDone = onBack)
}

@Composable
fun PluginListTab(onEdit: (Plugin) -> Unit) {
    val context = LocalContext.current
    val installed = remember { PluginLoader.installed(context) }.collectAsState(initial = emptyList()).value
    if (installed.isEmpty()) Text("还没有安装任何插件，去广场看看吧~", modifier = Modifier.padding(16.dp))
    LazyColumn {
        items(installed, key = { it.manifest.id }) { install -> PluginLine(install.manifest, "编辑") { onEdit(install.manifest) } }
    }
}

@Composable
fun PluginTemplatesTab(onEdit: (Plugin) -> Unit) {
    LazyColumn {
        items(BundledPlugins.manifests.distinctBy { it.id }, key = { it.id }) { plugin -> PluginLine(plugin, "使用") { onEdit(plugin) } }
    }
}

@Composable
fun PluginPreviewTab(plugin: Plugin?, onClose: () -> Unit) {
    Column(Modifier.padding(16.dp)) {
        if (plugin == null) {
            Text("还没有可预览的插件")
        } else {
            Text("${plugin.icon} ${plugin.name}", style = MaterialTheme.typography.titleMedium)
            Text("by ${plugin.author}", style = MaterialTheme.typography.labelSmall)
            Text(plugin.description, modifier = Modifier.padding(top = 8.dp))
            TextButton(onClick = onClose) { Text("关闭") }
        }
    }
}

@Composable
fun PluginGuideTab() {
    Text("在「模板」中选一个插件开始编辑，保存后即安装并启用；在「插件」中可再次编辑已安装的插件。", modifier = Modifier.padding(16.dp))
}

@Composable
private fun PluginLine(plugin: Plugin, action: String, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("${plugin.icon} ${plugin.name}", modifier = Modifier.weight(1f))
        TextButton(onClick = onClick) { Text(action) }
    }
}
