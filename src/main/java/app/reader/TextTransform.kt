package app.reader

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Applies the highlights to the field's text; offsets map one to one.
 */
internal class TextTransform(
    private val highlights: ArrayList<ReaderWordEntry>,
    private val highlightEnabled: Boolean,
    private val wordColor: HighlightStyle,
    private val sentenceColor: HighlightPalette,
) : VisualTransformation {

    /**
     * Creates a transformed text body from the current highlight configuration.
     */
    override fun filter(text: AnnotatedString): TransformedText {
        // The word colour is null when highlighting is off; the sentence colour always applies.
        val transformed = buildHighlights(
            text = text.text,
            highlights = highlights,
            selection = wordColor.takeIf { highlightEnabled },
            theme = sentenceColor,
        )

        // Identity mapping is correct only while the built text has the same length and character
        // positions as the input. Cursor and selection depend on it.
        return TransformedText(
            text = transformed,
            offsetMapping = OffsetMapping.Identity,
        )
    }
}
