package app.plugin

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.input.AppHolder
import app.settings.readerSettingsStore
import kotlinx.serialization.json.Json

/** The reader preferences that hold the installed plugins. */
val readerPrefs: DataStore<Preferences>
    get() = AppHolder.app.readerSettingsStore

/** The key of the installed-plugin list (JSON of [PluginInstall]) and its codec. */
object PluginPreferences {
    val PLUGINS_KEY = stringPreferencesKey("installed_plugins")
    val json = Json { ignoreUnknownKeys = true }
}
