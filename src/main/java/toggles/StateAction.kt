// Maps toggles.StateAction (BookDetailLambda: 9 = download progress, 10 = set true) to app.reader.post.ResetStateAction, which does both.
package toggles

typealias StateAction = app.reader.post.ResetStateAction
