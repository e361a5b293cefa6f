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
    /**
     * Whitespace-only notes are dropped. The save runs in viewModelScope, so it is cancelled when
     * the ViewModel is cleared.
     */
    fun saveNote(content: String, chapterId: String?) {
        val noteContent = content.trim()
        if (noteContent.isEmpty()) return
        viewModelScope.launch {
            saveNoteCoroutine(noteContent, chapterId, this@NoteViewModel)
        }
    }
}
