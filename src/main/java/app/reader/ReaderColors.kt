// Maps app.reader.ReaderColors (ReaderChapterNavContent, ReaderPageContent) to the reader theme app.theme.ReaderTheme.
package app.reader

typealias ReaderColors = app.theme.ReaderTheme
