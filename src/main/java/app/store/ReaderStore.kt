package app.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/** The reader's saved marks (DataStore "reader"): highlight and note texts of the open books. */
val Context.readerDataStore: DataStore<Preferences> by preferencesDataStore("reader")

private val highlightsKey = stringSetPreferencesKey("highlights")
private val notesKey = stringSetPreferencesKey("notes")

fun readHighlights(prefs: Preferences): List<String> = prefs[highlightsKey].orEmpty().toList()

fun readNotes(prefs: Preferences): List<String> = prefs[notesKey].orEmpty().toList()
