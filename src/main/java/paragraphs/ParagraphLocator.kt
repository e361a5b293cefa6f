// Written stand-in: paragraphs.ParagraphLocator, the paragraph split and match helpers of MultiAction kind 7.
package paragraphs

import app.settings.ReaderSettings
import reader.ParagraphLocation

/** Guess: the app has no merge-lines setting (ReaderSettings has none), so lines are never merged. */
val ReaderSettings.mergeLines: Boolean get() = false

object ParagraphLocator {
    /** One paragraph of a chapter: its index and its text as shown (with the 　　 indent when indent is on). */
    data class Paragraph(val index: Int, val text: String)

    /** Guess: paragraphs are the non-blank lines; [mergeLines] joins the lines between blank lines into one paragraph. */
    fun splitParagraphs(mergeLines: Boolean, content: String, indent: Boolean): List<Paragraph> {
        val blocks = if (mergeLines) content.split(Regex("\\n\\s*\\n")).map { it.lines().joinToString("") { l -> l.trim() } }
        else content.lines().map { it.trim() }
        return blocks.filter { it.isNotBlank() }.mapIndexed { i, t -> Paragraph(i, if (indent) "\u3000\u3000" + t else t) }
    }

    /** Drops whitespace and U+3000, the set kind 7's index mapping skips. */
    fun removeSpaces(text: String): String = text.filter { !it.isWhitespace() && it != '\u3000' }

    fun createLocation(paragraph: Paragraph, start: Int, end: Int, text: String) =
        ParagraphLocation(paragraph.index, start, end, text.substring(start, end))
}
