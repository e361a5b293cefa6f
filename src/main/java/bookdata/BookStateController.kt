// Written holder for bookdata.BookStateController (the controller of the app-update buttons in ui2 ReaderContent / MultiAction 9-10,
// shared.SharedAction 21): the update source (app.data.ChapterSource), the scope the download runs in, the update state and the address.
package bookdata

import androidx.compose.runtime.MutableState
import app.data.ChapterSource
import app.update.ReaderState
import kotlinx.coroutines.CoroutineScope

class BookStateController(
    val source: ChapterSource,
    val scope: CoroutineScope,
    val state: MutableState<ReaderState>,
    val url: MutableState<String>,
)
