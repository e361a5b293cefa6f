// Maps app.reader.ui.ReaderUiState / ReaderViewModel (ReaderScreenBlock kinds 8, 9) to the reader's state and view model.
package app.reader.ui

typealias ReaderUiState = app.reader.ReaderUiState

typealias ReaderViewModel = app.reader.ReaderViewModel
