package app.plugin

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.serialization.encodeToString

// Sets the enabled flag of the plugin whose manifest id matches and stores the updated plugin list.
suspend fun MutablePreferences.updateToolbarCaps(actionName: String, enabled: Boolean) {
    // Every plugin with this id is updated; with no match the list is stored unchanged.
    val plugins = PluginLoader.load(this).map { p ->
        if (p.manifest.id == actionName) p.copy(enabled = enabled) else p
    }
    this[PluginPreferences.PLUGINS_KEY] = PluginPreferences.json.encodeToString(plugins)
}
