// Own piece app.comment.CommentAction (ItemContentLambda kind 3's remembered entry actions): hands the comment to the
// callback; kinds 0 and 1 are an entry's primary and secondary action, 2 and 3 a reply's, all alike.
package app.comment

class CommentAction(private val callback: Function1<*, *>, private val comment: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (Any?) -> Any?)(comment)
    }
}
