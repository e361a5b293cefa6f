/*
 * Maps an integer code to the content of a button or list slot: codes 0 through 9 each choose a
 * fixed text label or a loading spinner, and any other code falls back to the same label as code
 * 5.
 */
package app.reader.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.AppColors

@Composable
internal fun ButtonContents(type: Int) = when (type) {
    0 -> Text("\u641c\u7d22")
    1 -> Text("\u4fdd\u5b58")
    2 -> Text("\u8fd4\u56de")
    // Code 3 is the only label with hint color and bodyMedium type; BooklistDetailContent shows it
    // for an empty booklist.
    3 -> Text(
        text = "\u8fd9\u672c\u4e66\u5355\u8fd8\u6ca1\u6709\u6536\u5f55\u4e66\u7c4d",
        color = Color(AppColors.Hint.toULong()),
        style = MaterialTheme.typography.bodyMedium
    )

    // Codes 4 and 9 render identical text in the danger color.
    4 -> Text("\u5220\u9664", color = Color(AppColors.Danger.toULong()))
    5 -> Text("\u53d6\u6d88")
    6 -> Text("\u521b\u5efa")
    // Code 7 renders the same text as code 1.
    7 -> Text("\u4fdd\u5b58")
    // Code 8 fills the width and centers a progress indicator in the primary color.
    8 -> Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = Color(AppColors.Primary.toULong()))
    }
    9 -> Text("\u5220\u9664", color = Color(AppColors.Danger.toULong()))
    else -> Text("\u53d6\u6d88")
}
