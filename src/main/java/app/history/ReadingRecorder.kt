package app.history

import android.content.Context
import app.reader.ReaderUiState
import app.repository.BookRepository

/** Records which chapter of a book is being read (the shelf's last-read chapter). */
class ReadingRecorder(private val context: Context) {
    private val repository = BookRepository()

    suspend fun record(bookId: String, context: Context, state: ReaderUiState) {
        if (bookId.isBlank() || state.chapterId.isBlank()) return
        repository.saveReadingProgress(bookId, state.chapterId)
    }
}
