package app.ui.content

import androidx.compose.ui.graphics.vector.ImageVector

/** One tab of the main screen's bottom bar; BarLambda draws its icon (case 0) and its label. */
class BottomTab(
    @JvmField val route: String,
    @JvmField val icon: ImageVector,
    @JvmField val label: String,
)
