package app.ui.helpers

import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** Text helpers of the reader (chapter body layout). */
object UiHelpers {
    /**
     * The chapter body as shown: one paragraph per non-blank line, trimmed, indented by two
     * full-width spaces when [indent] is set, with [spacing] blank lines between paragraphs.
     */
    fun joinParagraphs(indent: Boolean, body: String, spacing: Int): String =
        body.split('\n').map { it.trim() }.filter { it.isNotEmpty() }
            .joinToString("\n" + "\n".repeat(spacing.coerceAtLeast(0))) { if (indent) "\u3000\u3000$it" else it }

    /**
     * Splits [text] into pages of [width] x [height] px, laid out at [fontSize] sp with a line
     * height of [lineHeight] em; a page ends at the last line that fits whole.
     */
    @JvmStatic
    fun wrapTextLines(text: String, fontSize: Int, lineHeight: Float, width: Int, height: Int, measurer: TextMeasurer): List<String> {
        if (text.isEmpty() || width <= 0 || height <= 0) return listOf(text)
        val layout = measurer.measure(
            text, TextStyle(fontSize = fontSize.sp, lineHeight = lineHeight.em), constraints = Constraints(maxWidth = width),
        )
        val pages = mutableListOf<String>()
        var pageStart = 0
        var pageTop = 0f
        for (line in 0 until layout.lineCount) {
            if (layout.getLineBottom(line) - pageTop > height && line > 0) {
                val start = layout.getLineStart(line)
                if (start > pageStart) pages += text.substring(pageStart, start).trimEnd('\n')
                pageStart = start
                pageTop = layout.getLineTop(line)
            }
        }
        pages += text.substring(pageStart).trimEnd('\n')
        return pages
    }

    /** A comment row (detail CommentActionLambda's second renderer; the character page's comments): the same row as ReaderScreens2.showCommentItem. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun CommentItemCard(item: com.telvanix.reader.data.api.CommentItem, onLike: () -> Unit, onReport: () -> Unit) =
        app.reader.ui.ReaderScreens2.showCommentItem(item, onLike, onReport)

    /** A round avatar (ui2 ReaderScreenLambda kind 4): [painter] clipped to a circle. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun AvatarCircle(modifier: androidx.compose.ui.Modifier, painter: androidx.compose.ui.graphics.painter.Painter) =
        androidx.compose.foundation.Image(painter, null, modifier.clip(androidx.compose.foundation.shape.CircleShape), contentScale = androidx.compose.ui.layout.ContentScale.Crop)

    /** A character's tag chip (ui2 ReaderScreenLambda kind 7): its name and votes; a tap calls [onClick] (guess: the vote). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun CharacterTag(tag: com.telvanix.reader.data.api.TagResponse, onClick: () -> Any?) =
        androidx.compose.material3.AssistChip(onClick = { onClick() }, label = { androidx.compose.material3.Text("${tag.name} ${tag.voteCount}") })

    /** A character's screen (ui2 ReaderActionLambda kind 4): the character page (app.reader.detail.CharacterPage). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun ViewModelScreen(characterId: String, onBack: () -> Any?, onOpen: () -> Any?, viewModel: app.reader.detail.CharacterViewModel) =
        app.reader.detail.CharacterPage(characterId, onBack, onOpen, viewModel)
}
