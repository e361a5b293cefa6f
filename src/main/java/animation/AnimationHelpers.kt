package animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Small animated pieces that ui2's restart lambdas call (ReaderScreenLambda kind 0). */
object AnimationHelpers {
    /** A row that fades in when first shown; guess: 确定 hands true to [onResult], 关闭 calls [onClose]. */
    @JvmStatic
    @Composable
    fun FadeInPanel(onClose: () -> Any?, onResult: (Any?) -> Any?) {
        val visible = remember { MutableTransitionState(false).apply { targetState = true } }
        AnimatedVisibility(visibleState = visible, enter = fadeIn()) {
            Row {
                TextButton(onClick = { onResult(true) }) { Text("确定") }
                TextButton(onClick = { onClose() }) { Text("关闭") }
            }
        }
    }

    /** An icon before a label and a value (ui2 ReaderActionLambda kind 1); guess from the name: one row, [value] after [label]. */
    @JvmStatic
    @Composable
    fun LabelWithIcon(icon: androidx.compose.ui.graphics.vector.ImageVector, label: String, value: String, modifier: androidx.compose.ui.Modifier) {
        Row(modifier, verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            androidx.compose.material3.Icon(icon, contentDescription = null)
            Text(label)
            Text(value)
        }
    }
}
