package app.settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

class ReaderSettingsRepository(private val appContext: Context) {

    /**
     * The stored settings (one JSON value); defaults while nothing is stored.
     */
    val settingsFlow: Flow<ReaderSettings> = appContext.readerSettingsStore.data.map { read(it) }

    /**
     * The whole transform runs in one edit, so its changes commit together, and an exception
     * discards them all.
     */
    suspend fun update(transform: (ReaderSettings) -> ReaderSettings) {
        appContext.readerSettingsStore.edit { prefs ->
            val current = read(prefs)
            prefs[SETTINGS] = settingsJson.encodeToString(ReaderSettings.serializer(), transform(current))
        }
    }

    private fun read(prefs: Preferences): ReaderSettings =
        prefs[SETTINGS]?.let { runCatching { settingsJson.decodeFromString(ReaderSettings.serializer(), it) }.getOrNull() } ?: ReaderSettings()

    private companion object {
        val SETTINGS = stringPreferencesKey("settings")
        val settingsJson = Json { ignoreUnknownKeys = true }
    }
}
