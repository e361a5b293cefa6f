// Written for ItemKeySelector kind 5 (five chip placeholders while the chips load); the first commit has it nowhere.
package app.booklist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.AppColors

/** A grey chip standing in for a filter chip while the chips load. */
@Composable
internal fun ChipPlaceholder() {
    Box(
        Modifier
            .padding(end = 8.dp)
            .size(width = 64.dp, height = 32.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Color(AppColors.surface.toULong())),
    )
}
