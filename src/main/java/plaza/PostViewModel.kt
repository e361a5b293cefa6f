// Maps plaza.PostViewModel (ActionCallbackLambda kind 1, deletePost(id)) to the community's SquareViewModel.
package plaza

typealias PostViewModel = app.reader.post.SquareViewModel
