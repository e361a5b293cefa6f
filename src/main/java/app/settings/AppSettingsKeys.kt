package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** Keys of the "app_settings" store under the names the settings screens use. */
object AppSettingsKeys {
    val AUTO_SYNC = ChapterInfo.autoUpdate
}

/** The "app_settings" store under the name the settings screens use. */
val Context.appDataStore: DataStore<Preferences> get() = appSettingsStore
