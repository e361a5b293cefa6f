// Maps catalog.CatalogEntry (ui2/ListItemLambda's span-1 grid item) to the library catalogue's book, app.dto.BookDto (guess: the remote book library grid, as LibraryGridContent spans it 1).
package catalog

typealias CatalogEntry = app.dto.BookDto
