// Maps model.BookInfo / model.Chapter (BookDetailLambda) to app.dto.BookDetailDto / ChapterDto (PageListContent hands it those).
package model

typealias BookInfo = app.dto.BookDetailDto
typealias Chapter = app.dto.ChapterDto
