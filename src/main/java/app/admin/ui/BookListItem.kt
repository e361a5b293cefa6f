// Maps app.admin.ui.BookListItem (the home screen's book rows) to the catalogue's app.dto.BookDto.
package app.admin.ui

typealias BookListItem = app.dto.BookDto
