// Maps screens.LiquidGlass.LiquidGlassCard (BookDetailLambda's header card, called with an explicit composer) to app.reader.ui3.LiquidGlassCard.
package screens

import app.ui.content.drawWith
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.content.erased

object LiquidGlass {
    /** [cornerRadius] / [elevation] in dp; [content] is the card's ColumnScope block. */
    @JvmStatic
    fun LiquidGlassCard(modifier: Modifier, cornerRadius: Float, elevation: Float, highlighted: Boolean, onClick: Any?,
                        content: Any, composer: Composer, changed: Int) {
        drawWith(composer) {
            app.reader.ui3.LiquidGlassCard(modifier, cornerRadius.dp, elevation.dp, highlighted, onClick,
                content.erased<@Composable ColumnScope.() -> Unit>())
        }
    }
}
