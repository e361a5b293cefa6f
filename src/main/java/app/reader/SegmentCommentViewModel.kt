// ListItemComposable kind 3's owner: ReaderCommentViewModel, which ReaderActionCallback hands it for the book's 段评 list.
package app.reader

typealias SegmentCommentViewModel = ReaderCommentViewModel
