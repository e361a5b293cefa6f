/*
 * Exposes the reader_settings preferences as a flow and applies changes through a DataStore edit;
 * transform runs inside that edit, so all of its writes commit together.
 */
package app.settings

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow

class ReaderSettingsRepository(private val appContext: Context) {

    val settingsFlow: Flow<Preferences> = appContext.readerSettingsStore.data

    suspend fun update(transform: suspend (MutablePreferences) -> Unit) {
        appContext.readerSettingsStore.edit { transform(it) }
    }
}
