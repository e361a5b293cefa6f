// The admin announcement row's parts (ReaderScreenBlock kind 1): its 编辑 / 删除 labels and the names and colours of the
// levels the announcement admin offers (info, warning).
package app.reader.announcements

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.AppColors

object AnnouncementSlots {
    val editActionContent: @Composable RowScope.() -> Unit = { Text("编辑") }
    val deleteActionContent: @Composable RowScope.() -> Unit = { Text("删除") }
}

val levelLabels: Map<String, String> = mapOf("info" to "通知", "warning" to "警告")

val levelColors: Map<String, Color> = mapOf("info" to Color(AppColors.accent.toULong()), "warning" to Color(AppColors.error.toULong()))
