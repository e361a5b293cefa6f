/*
 * Gives every Context access to one shared preference DataStore named "reader_settings".
 */
package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.readerSettingsStore: DataStore<Preferences> by preferencesDataStore("reader_settings")
