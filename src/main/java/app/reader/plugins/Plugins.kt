// The plugin card's names (ReaderScreenBlock kind 6): a plugin is its manifest, its status the install entry (enabled);
// the switch and 卸载 act as the plugin plaza's (ToggleHandler, PluginFetcher).
package app.reader.plugins

import android.content.Context
import app.booklist.BranchAction
import app.note.ToggleHandler
import app.plugin.PluginInstall
import app.plugin.PluginManifest
import kotlinx.coroutines.CoroutineScope

typealias Plugin = PluginManifest

typealias PluginStatus = PluginInstall

fun setPluginEnabled(scope: CoroutineScope, context: Context, plugin: Plugin, enabled: Boolean) {
    ToggleHandler(scope, context, plugin).invoke(enabled)
}

fun removePlugin(scope: CoroutineScope, context: Context, plugin: Plugin) = BranchAction(scope, context, plugin, 1).invoke()
