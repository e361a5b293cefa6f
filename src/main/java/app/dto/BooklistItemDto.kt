// Maps app.dto.BooklistItemDto (the library screen's books) to app.dto.BookDto, which the library view model puts there.
package app.dto

typealias BooklistItemDto = BookDto
