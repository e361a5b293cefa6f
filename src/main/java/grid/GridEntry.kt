// Maps grid.GridEntry (ui2/ListItemLambda's span-1 grid item) to the shelf grid's book, app.bookshelf.BookEntity (guess: the local shelf grid, as LibraryGridContent spans it 1).
package grid

typealias GridEntry = app.bookshelf.BookEntity
