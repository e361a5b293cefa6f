package app.plugin

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.serialization.encodeToString

// Drops the plugin whose manifest id matches and stores the remaining plugin list.
suspend fun MutablePreferences.removeToolbarCaps(actionName: String) {
    // Every plugin with this id is dropped; no match stores the list unchanged.
    val plugins = PluginLoader.load(this).filter { it.manifest.id != actionName }
    this[PluginPreferences.PLUGINS_KEY] = PluginPreferences.json.encodeToString(plugins)
}
