// ListItemContent's comment owners and their row actions, pointed at the app's existing ones (a guess from the two comment renderers of
// CommentActionLambda): kind 2 is the detail screen's comment list (BookDetailViewModel, CommentClickAction 0 like / 1 report),
// kind 3 the character page's (CharacterViewModel, CommentAction 0 like / else report).
package comments

typealias CommentsViewModel = app.reader.detail.BookDetailViewModel

typealias CommentItemAction = app.reader.detail.CommentClickAction

typealias CommentsAdminViewModel = app.reader.detail.CharacterViewModel

typealias CommentAdminItemAction = app.reader.detail.CommentAction
