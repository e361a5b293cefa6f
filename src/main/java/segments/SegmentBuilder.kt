// Own classes missing from the first commit: segments.SegmentBuilder / TextSegment / ChapterParagraphs (ActionCallbackLambda kind 5 locates a selection in them).
package segments

/** One paragraph of the chapter text: it covers baseOffset + localOffset up to (not including) that plus length. */
class TextSegment(val index: Int, val baseOffset: Int, val localOffset: Int, val length: Int, val text: String)

/** The open chapter as kind 5 reads it: its paragraphs, and where its text starts in the selectable text. */
class ChapterParagraphs(val paragraphs: List<String>, val startOffset: Int)

object SegmentBuilder {
    /** Places each of [paragraphs] in [text] in order (searching on from the previous one's end); [startOffset] is the base of all. */
    fun build(paragraphs: List<String>, text: String, startOffset: Int): List<TextSegment> {
        var cursor = 0
        return paragraphs.mapIndexed { i, p ->
            val local = text.indexOf(p, cursor).takeIf { it >= 0 } ?: cursor
            cursor = local + p.length
            TextSegment(i, startOffset, local, p.length, p)
        }
    }
}
