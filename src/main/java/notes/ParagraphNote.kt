// Maps notes.ParagraphNote (BooklistItemContent mode 1: the reader's marks list, X.t_2) to the marks that list holds, annotation.AnnotationEntity.
package notes

typealias ParagraphNote = annotation.AnnotationEntity
