// Written for ListItemContent kind 4 (the built-in plugin rows): a plain tap does nothing (guess: ON_CLICK is a remembered constant
// with nothing captured), a long tap hands the plugin to the list's onSelect.
package plugins

import app.plugin.PluginManifest

object PluginListActions {
    val ON_CLICK: () -> Unit = {}
}

class PluginItemAction(
    private val onSelect: (PluginManifest) -> Unit,
    private val plugin: PluginManifest,
    private val kind: Int,
) : () -> Unit {
    // Only kind 2 (long click) is built.
    override fun invoke() = onSelect(plugin)
}
