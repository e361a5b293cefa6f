// Written for ListItemContent's segment-comment groups: a tap opens the group's paragraph with its quote through onOpen(paragraph, quote).
package segment

class SegmentCommentAction(
    private val onOpen: (Int, String) -> Unit,
    private val paragraph: Int,
    private val quote: String,
    private val kind: Int,
) : () -> Unit {
    // Only kind 2 (the group row's click) is built.
    override fun invoke() = onOpen(paragraph, quote)
}
