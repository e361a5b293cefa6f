// The ReaderSettingsRepository writers ValueChangeHandler kinds 0 and 1 call (two plain keys), written from that caller.
package app.admin.ui

import androidx.datastore.preferences.core.stringPreferencesKey
import app.settings.ReaderSettingsRepository
import app.settings.update

suspend fun ReaderSettingsRepository.updateCheckIntervalHours(hours: String) = update { it[stringPreferencesKey("update_check_interval_hours")] = hours }

suspend fun ReaderSettingsRepository.updateSyncPrimary(primary: String) = update { it[stringPreferencesKey("sync_primary")] = primary }
