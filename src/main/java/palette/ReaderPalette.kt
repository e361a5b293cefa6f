// Maps palette.ReaderPalette (the reader's colours, ReaderSpeechContent) to the reader theme app.theme.ReaderTheme.
package palette

typealias ReaderPalette = app.theme.ReaderTheme
