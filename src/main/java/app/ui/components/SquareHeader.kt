// Own piece app.ui.components.SquareHeader (SheetContentLambda kind 1, shown only on the "square" feed): a guess, the square's title line; a tap hands "square" to onAction.
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SquareHeader(onAction: (Any?) -> Unit) {
    Text(
        "广场",
        style = MaterialTheme.typography.titleMedium,
        modifier = Modifier.fillMaxWidth().clickable { onAction("square") }.padding(horizontal = 16.dp, vertical = 8.dp),
    )
}
