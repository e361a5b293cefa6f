/*
 * Draws a Material 3 Card with the caller's corner radius and resting elevation, holding the
 * content in a column inset 12 dp on every side. The caller's modifier goes on the card itself, so
 * size and placement are set there.
 */
package app.reader.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The translucent ("liquid glass") card around a list item: rounded corners, the given elevation, padded content. */
@Composable
fun LiquidGlassCard(
    modifier: Modifier,
    cornerRadius: Dp,
    elevation: Dp,
    @Suppress("UNUSED_PARAMETER") highlighted: Boolean,
    @Suppress("UNUSED_PARAMETER") onClick: Any?,
    content: @Composable ColumnScope.() -> Unit,
) {
    // cardElevation sets only the resting shadow here. The card's other elevation states keep the
    // library defaults.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation),
    ) {
        // The padding is fixed and not tied to cornerRadius. The ColumnScope receiver lets callers
        // use weight and alignment.
        Column(Modifier.padding(12.dp), content = content)
    }
}
