// app.reader.ParagraphView (ReaderContent.ParagraphView in the first commit's call), written for BooklistItemContent mode 1; the first commit has it nowhere.
package app.reader

import app.ui.content.drawWith
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import annotation.AnnotationEntity

/**
 * One paragraph of the reader (a loaded chapter block) in [style], called with an explicit composer: its marks
 * ([notes], AnnotationEntity) as coloured backgrounds as HighlightedText draws them, and, while [highlighted], the
 * sentence read aloud ([range]) on the primary colour. [actions] is handed on by the caller; nothing here calls it.
 */
fun ParagraphView(paragraph: ChapterBlock, @Suppress("UNUSED_PARAMETER") actions: ReaderViewModel, style: TextStyle,
                  highlighted: Boolean, range: TextRange?, notes: List<Any?>, composer: Composer, changed: Int) {
    drawWith(composer) {
        val speaking = MaterialTheme.colorScheme.primary.copy(alpha = 0.25f)
        val text = buildAnnotatedString {
            append(paragraph.content)
            for (note in notes) {
                if (note !is AnnotationEntity) continue
                val start = note.startOffset.coerceAtLeast(0)
                val end = note.endOffset.coerceAtMost(paragraph.content.length)
                if (end > start) addStyle(SpanStyle(background = Color(note.color ?: 0xFFFFC800.toInt()).copy(alpha = 0.22f)), start, end)
            }
            if (highlighted && range != null) {
                val end = range.end.coerceAtMost(paragraph.content.length)
                if (end > range.start) addStyle(SpanStyle(background = speaking), range.start, end)
            }
        }
        Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(text, style = style)
        }
    }
}
