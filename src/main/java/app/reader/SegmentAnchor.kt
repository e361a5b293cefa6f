/*
 * Holds one quoted span: its paragraph index, start and end offsets, and the quoted text.
 */
package app.reader

data class SegmentAnchor(val paragraphIndex: Int, val startOffset: Int, val endOffset: Int, val quotedText: String)
