// Maps reader.Paragraph / reader.Segment (BooklistItemContent mode 1) to the reader's ChapterBlock (its paragraphs are its loaded chapters, as ReaderSpeechParts.paragraphIndexOf counts them; guess) and the read-aloud SentenceSpan.
package reader

typealias Paragraph = app.reader.ChapterBlock
typealias Segment = app.reader.SentenceSpan
typealias ReaderUiState = app.reader.ReaderUiState
typealias TextSelection = app.reader.ui.TextSelection
