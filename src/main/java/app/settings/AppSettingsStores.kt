/*
 * Gives every Context access to one shared preference DataStore named "app_settings".
 */
package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.appSettingsStore: DataStore<Preferences> by preferencesDataStore("app_settings")
