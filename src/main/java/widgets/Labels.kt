// widgets.Labels, written for BookDetailLambda (its status / 有更新 / word and chapter count tags; the first commit has it nowhere).
package widgets

import app.ui.content.drawWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object Labels {
    /**
     * A small tag: [text] in [color] on a rounded [background] (a Color or a packed Long). As in the caller's
     * $default mask, bit 1 leaves [modifier] at Modifier, bits 2 / 3 the colours at secondaryContainer /
     * onSecondaryContainer (guess).
     */
    @JvmStatic
    fun ButtonLabel(text: String, modifier: Modifier?, background: Any?, color: Any?, composer: Composer, changed: Int, defaults: Int) {
        drawWith(composer) {
            val scheme = MaterialTheme.colorScheme
            val bg = if (defaults and 4 != 0) scheme.secondaryContainer else colorOf(background)
            val fg = if (defaults and 8 != 0) scheme.onSecondaryContainer else colorOf(color)
            val base = if (defaults and 2 != 0 || modifier == null) Modifier else modifier
            Text(text, base.background(bg, RoundedCornerShape(4.dp)).padding(horizontal = 6.dp, vertical = 2.dp),
                color = fg, style = MaterialTheme.typography.labelSmall, maxLines = 1)
        }
    }

    private fun colorOf(value: Any?): Color = when (value) {
        is Color -> value
        is Long -> Color(value.toULong())
        else -> Color.Unspecified
    }
}
