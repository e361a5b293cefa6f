// material3 Text with plain JVM parameter types, behind the renamed K.N3.b / material.TitleText; also maps K.Z_2 and K.U3.
@file:JvmName("TextCompatKt")
package K

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

typealias Z_2 = ColorScheme
typealias U3 = Typography

/** Packed TextUnit (type in the high 32 bits, float bits low) -> TextUnit; the constructor is internal. */
fun textUnitOf(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
    0x100000000L -> Float.fromBits(packed.toInt()).sp
    0x200000000L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}

const val UNSPECIFIED_TEXT_UNIT: Long = 0x7FC00000L // TextUnit.Unspecified.packedValue (NaN, no type)

/**
 * material3 Text with plain JVM parameter types (no value classes => no name mangling, callable from Java),
 * same 17 parameters in the same order and with the same defaults, so that the $changed/$changed1/$default
 * masks a caller built for material3 Text mean exactly the same here.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun TextCompat(
    text: String,
    modifier: Modifier? = Modifier,
    color: Long = Color.Unspecified.value.toLong(),
    fontSize: Long = UNSPECIFIED_TEXT_UNIT,
    fontStyle: Any? = null,
    fontWeight: Any? = null,
    fontFamily: Any? = null,
    letterSpacing: Long = UNSPECIFIED_TEXT_UNIT,
    textDecoration: Any? = null,
    textAlign: Any? = null,
    lineHeight: Long = UNSPECIFIED_TEXT_UNIT,
    overflow: Int = 1, // TextOverflow.Clip
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: Any? = null,
    style: TextStyle? = LocalTextStyle.current,
) {
    Text(
        text, modifier ?: Modifier, Color(color.toULong()), textUnitOf(fontSize), fontStyle as FontStyle?,
        fontWeight as FontWeight?, fontFamily as FontFamily?, textUnitOf(letterSpacing), textDecoration as TextDecoration?,
        textAlign as TextAlign?, textUnitOf(lineHeight),
        when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
        softWrap, maxLines, minLines, onTextLayout as ((TextLayoutResult) -> Unit)?, style ?: LocalTextStyle.current,
    )
}

/** material3 Text(AnnotatedString) for material.TitleText.StyledTitle: text, modifier, colour, size, line height; the rest at Text's defaults. */
@Composable
fun StyledTextCompat(text: androidx.compose.ui.text.AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, lineHeight: Long) {
    Text(text, modifier ?: Modifier, Color(color.toULong()), textUnitOf(fontSize), lineHeight = textUnitOf(lineHeight))
}
