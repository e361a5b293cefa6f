// Maps app.reader.ui2.BooklistChipLabels (ComposeSectionLambda kind 0's filter chips) to the first commit's label holders
// BookComposableActions 19-21 (全部 / 官方 / 我的).
package app.reader.ui2

import androidx.compose.runtime.Composable
import app.ui.content.erased

object BooklistChipLabels {
    val all: @Composable () -> Unit = BookComposableActions.allTabText.erased()
    val official: @Composable () -> Unit = BookComposableActions.officialTabText.erased()
    val mine: @Composable () -> Unit = BookComposableActions.mineTabText.erased()
}
