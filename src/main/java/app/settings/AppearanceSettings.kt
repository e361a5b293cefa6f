package app.settings

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The app shell's theme mode in "app_settings": 0 follow system, 1 light, 2 dark. */
class AppearanceSettings(private val context: Context) {
    val themeModeFlow: Flow<Int> = context.appSettingsStore.data.map { it[THEME_MODE] ?: 0 }

    suspend fun setThemeMode(mode: Int) {
        context.appSettingsStore.edit { it[THEME_MODE] = mode }
    }

    private companion object {
        val THEME_MODE = intPreferencesKey("theme_mode")
    }

    // AdminPanelContent's ModeSegmentedRow (ModeViewModel): 0 follow system, 1 light, 2 dark.
    suspend fun setMode(mode: Int) = setThemeMode(mode)
}
