/*
 * Writes the auto-sync flag under AppSettingsKeys.AUTO_SYNC in the app's Preferences DataStore,
 * reached through the repository's context.
 */
package app.account

import androidx.datastore.preferences.core.edit
import app.settings.AppSettingsKeys
import app.settings.AppSettingsRepository
import app.settings.appDataStore

/** 自动同步开关写入 store。 */
internal suspend fun persistAutoSync(settings: AppSettingsRepository, enabled: Boolean) {
    settings.context.appDataStore.edit { prefs ->
        prefs[AppSettingsKeys.AUTO_SYNC] = enabled
    }
}
