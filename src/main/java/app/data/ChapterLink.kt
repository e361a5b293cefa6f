// Maps app.data.ChapterLink (ChapterBlockLoadCoroutine's name for a catalog entry) to the existing app.dto.ChapterDto.
package app.data

typealias ChapterLink = app.dto.ChapterDto
