package app.plugin

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.settings.readerSettingsStore
import com.telvanix.reader.data.api.BackendClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.encodeToString

/** Reads and writes the installed plugins kept in the reader preferences. */
object PluginLoader {
    fun load(prefs: Preferences): List<PluginInstall> =
        prefs[PluginPreferences.PLUGINS_KEY]?.let {
            runCatching { PluginPreferences.json.decodeFromString<List<PluginInstall>>(it) }.getOrNull()
        } ?: emptyList()

    fun installed(context: Context): Flow<List<PluginInstall>> = context.readerSettingsStore.data.map { load(it) }

    /** Fetches the plaza plugin's manifest and stores it as installed and enabled. */
    suspend fun installFromStore(context: Context, pluginId: String): Result<PluginManifest> = runCatching {
        BackendClient.api.getPlugin(pluginId).also { savePlugin(it) }
    }

    /** Enables or disables an installed plugin. */
    suspend fun install(context: Context, pluginId: String, enabled: Boolean) {
        context.readerSettingsStore.edit { it.updateToolbarCaps(pluginId, enabled) }
    }

    /** Stores a local DIY plugin as installed and enabled, replacing an earlier version with the same id. */
    suspend fun savePlugin(manifest: PluginManifest) {
        readerPrefs.edit { prefs ->
            val plugins = load(prefs).filter { it.manifest.id != manifest.id } + PluginInstall(manifest)
            prefs[PluginPreferences.PLUGINS_KEY] = PluginPreferences.json.encodeToString(plugins)
        }
    }
}
