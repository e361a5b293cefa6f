// Maps T1.m_2 (renamed name of BookDetailLambda's `bookmarks`) to app.bookshelf.BookshelfRepository, which PageListContent hands it.
package T1

typealias m_2 = app.bookshelf.BookshelfRepository
