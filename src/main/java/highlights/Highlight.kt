// Maps highlights.Highlight (ReaderPageContent2's highlights, filtered by chapterId) to the reader's stored highlight, app.data.model.CommentEntity (ReaderUiState.highlights).
package highlights

typealias Highlight = app.data.model.CommentEntity
