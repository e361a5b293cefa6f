/*
 * Keeps a note screen's state in a MutableStateFlow, exposed read-only as stateFlow, next to
 * writable book title and author fields. saveNote trims the text, drops blank notes and runs
 * saveNoteCoroutine in viewModelScope. contentState forwards every MutableStateFlow member to that
 * same flow.
 */
package app.reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NoteViewModel : ViewModel() {

    private val _state = MutableStateFlow(ChapterCommentUiState())
    val stateFlow = _state.asStateFlow()

    var noteBookTitle: String = ""
    var noteBookAuthor: String = ""
    fun saveNote(content: String, chapterId: String?) {
        val noteContent = content.trim()
        if (noteContent.isEmpty()) return
        viewModelScope.launch {
            saveNoteCoroutine(noteContent, chapterId, this@NoteViewModel)
        }
    }

    // The state under the name ShowErrorLambda reads (P2.U_2: compareAndSet as i).
    @JvmField val contentState: P2.U_2<ChapterCommentUiState> = object : P2.U_2<ChapterCommentUiState>, kotlinx.coroutines.flow.MutableStateFlow<ChapterCommentUiState> by _state {}
}
