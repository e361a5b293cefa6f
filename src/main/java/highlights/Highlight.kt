// Maps highlights.Highlight (ReaderPageContent2's highlights, filtered by chapterId) to the reader's marks, annotation.AnnotationEntity (SearchScreen's marks: AnnotationStorage's and those added in the reader).
package highlights

typealias Highlight = annotation.AnnotationEntity
