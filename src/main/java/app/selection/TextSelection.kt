package app.selection

/** A selected range of a chapter's text; [endIndex] is inclusive. */
data class TextSelection(val startIndex: Int, val endIndex: Int)
