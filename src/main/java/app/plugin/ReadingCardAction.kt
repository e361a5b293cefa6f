package app.plugin

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import kotlin.coroutines.CoroutineContext

/** Where plugin preference writes run, and the reading-card keys. */
object ReadingCardAction {
    fun dispatcher(context: Context): CoroutineContext = Dispatchers.IO

    /** The reading-card placements (JSON list of [BookListState]) and the hidden card ids (JSON set), as PreferenceReader reads them. */
    val PLACEMENTS = stringPreferencesKey("card_placements")
    val HIDDEN_IDS = stringPreferencesKey("card_hidden_ids")
    val json = Json { ignoreUnknownKeys = true }
}
