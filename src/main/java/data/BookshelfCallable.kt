// Maps data.BookshelfCallable, the name ShelfMembershipChecker uses for app.bookshelf.BookshelfQuery (kind 2 reads one boolean).
package data

typealias BookshelfCallable = app.bookshelf.BookshelfQuery
