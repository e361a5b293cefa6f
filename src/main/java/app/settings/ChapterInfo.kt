/*
 * Declares the typed keys of the settings store. Each key pairs a stored name with a value type
 * (Long, String, Boolean or Int), and that type fixes what reads return and what writes accept.
 */
package app.settings

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** Keys of the "app_settings" DataStore read by [AppSettingsRepository]. */
object ChapterInfo {
    val lastCheckTime = longPreferencesKey("last_check_time")
    val userName = stringPreferencesKey("user_name")
    val token = stringPreferencesKey("token")
    /**
     * AppSettingsKeys.AUTO_SYNC is this same key object, so both names read and write one entry.
     */
    val autoUpdate = booleanPreferencesKey("auto_update")
    val serverUrl = stringPreferencesKey("server_url")
    val deviceId = stringPreferencesKey("device_id")
    val lastPrompt = longPreferencesKey("last_prompt")
    val ignoredLines = stringPreferencesKey("ignored_lines")
    val storedVersion = intPreferencesKey("stored_version")
    val syncInterval = intPreferencesKey("sync_interval")
    val userRole = stringPreferencesKey("user_role")
}
