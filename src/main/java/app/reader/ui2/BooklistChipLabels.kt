// Own labels missing from the first commit: BooklistChipLabels (ComposeSectionLambda kind 0's filter chips, as BooklistsPlazaScreen's tabs).
package app.reader.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object BooklistChipLabels {
    val all: @Composable () -> Unit = { Text("全部") }
    val official: @Composable () -> Unit = { Text("官方") }
    val mine: @Composable () -> Unit = { Text("我的") }
}
