package app.plugin

import androidx.datastore.preferences.core.edit

/** Uninstalls one plugin: [removeToolbarCaps] on the reader preferences. */
class ToolbarCapRemover(private val id: String) {
    suspend operator fun invoke() {
        readerPrefs.edit { it.removeToolbarCaps(id) }
    }
}
