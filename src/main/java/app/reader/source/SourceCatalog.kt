// Own pieces app.reader.source.SourceCatalog / SourceEntry (BooklistListeners kind 3's catalog rows, one per id): the book
// sources the app knows; every book, shelf entry and booklist item of the app names the source "main" (a guess).
package app.reader.source

data class SourceEntry(val id: String)

object SourceCatalog {
    val entries: List<SourceEntry> = listOf(SourceEntry("main"))
}
