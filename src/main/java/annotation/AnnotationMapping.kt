package annotation

/** The wire form of a stored annotation (same twelve fields). */
fun AnnotationDto.Companion.fromEntity(e: AnnotationEntity) = AnnotationDto(
    e.clientId, e.bookSourceId, e.bookId, e.chapterId, e.type, e.startOffset, e.endOffset,
    e.quotedText, e.color, e.note, e.updatedAt, e.deleted,
)

/** The stored form of an annotation received from the backend. */
fun AnnotationEntity.Companion.fromDto(d: AnnotationDto) = AnnotationEntity(
    d.clientId, d.bookSourceId, d.bookId, d.chapterId, d.type, d.startOffset, d.endOffset,
    d.quotedText, d.color, d.note, d.updatedAt, d.deleted,
)
