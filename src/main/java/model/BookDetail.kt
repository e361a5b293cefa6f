// Maps model.BookDetail to the book detail DTO app.dto.BookDetailDto (the Java callers already read it as that).
package model

typealias BookDetail = app.dto.BookDetailDto
