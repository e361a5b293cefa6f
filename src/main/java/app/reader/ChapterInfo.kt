// Maps app.reader.ChapterInfo (ReaderViewModel, Defaults) to the existing ChapterBlock, with the field names they read.
package app.reader

import app.dto.ChapterDto

typealias ChapterInfo = ChapterBlock

val ChapterBlock.text: String get() = content
val ChapterBlock.rawText: String get() = rawContent

/** A catalog entry's place in the book. */
val ChapterDto.order: Int get() = index ?: -1

/** The loaded chapter's id under the name ReaderStateCollector reads. */
val ChapterBlock.chapterId: String get() = id
