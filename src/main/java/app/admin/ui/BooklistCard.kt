// app.admin.ui.BooklistCard (ScreenContentLambda type 0): a card of showBooklistScreen's list, which lists BooklistDetailState's books (guess: the same BookListItem).
package app.admin.ui

typealias BooklistCard = BookListItem
