package app.reader.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.AppColors

// The texts and the icon ComposableSlotLambda shows in its slots.

/** The top-bar action icon (slot 0). */
val AppTopBarActionIcon: @Composable () -> Unit = { Icon(Icons.Default.Add, contentDescription = null) }

/** A centred title over a hint line (slot 2, the library's empty state). */
@Composable
fun TitleSubtitle(title: String, subtitle: String) {
    Column(Modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title, color = Color(AppColors.textPrimary.toULong()), style = MaterialTheme.typography.titleMedium)
        Text(subtitle, color = Color(AppColors.textSecondary.toULong()), style = MaterialTheme.typography.bodySmall)
    }
}

/** A section title under a divider (slots 6 and 8). */
@Composable
fun TitleText(text: String) {
    Text(text, color = Color(AppColors.textPrimary.toULong()), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(vertical = 8.dp))
}
