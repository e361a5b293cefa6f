package app.reader

/** The reader editor's state as ReaderStateHolder (app.reader.detail) reads it: the book a highlight is added to. */
data class EditorUiState(val bookId: String)
