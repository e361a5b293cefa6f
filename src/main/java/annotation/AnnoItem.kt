/*
 * Pairs one annotation entity with the id of its book.
 */
package annotation

data class AnnoItem(val bookId: String, val entity: AnnotationEntity)
