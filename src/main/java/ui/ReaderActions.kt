// Maps ui.ReaderActions (BooklistItemContent mode 1 hands it to ParagraphView) to the reader's view model (guess: the reader's actions are its members).
package ui

typealias ReaderActions = app.reader.ReaderViewModel
