// Written stand-in: reader.ParagraphLocation, where MultiAction kind 7 found the copied text: the paragraph, the range in its text and the matched text.
package reader

data class ParagraphLocation(val paragraphIndex: Int, val start: Int, val end: Int, val text: String)
