// Own class missing from the first commit: EditorUiState, the Kotlin callers' name for the reader state ReaderViewModel holds.
package app.reader

typealias EditorUiState = ReaderUiState
