package app.note

import annotation.AnnotationEntity

/** One locally stored annotation with the title of its book (the local annotations list). */
data class AnnotationAnchor(
    val bookId: String,
    val bookTitle: String,
    val chapterId: String,
    val entity: AnnotationEntity,
)
