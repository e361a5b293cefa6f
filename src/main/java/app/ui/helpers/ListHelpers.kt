/*
 * Two list composables coloured from the AppColors palette. One is a bold full-width section
 * title, and the other is a fixed-height rounded grey block shown in place of a book row while the
 * list loads.
 */
package app.ui.helpers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.AppColors

/** A bold section title of the home and library lists. */
@Composable
fun SectionHeader(text: String) {
    // The colour is a packed Long from AppColors, reinterpreted as a ULong to build the Compose
    // Color.
    Text(
        text,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        color = Color(AppColors.textPrimary.toULong()),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium,
    )
}

/** A grey card standing in for a book while the list loads. */
@Composable
fun BookItemPlaceholder(modifier: Modifier) {
    // The caller's modifier comes first, and the order of steps matters. Padding precedes height,
    // so the 4 dp margins sit outside the 120 dp box, giving a total height of 128 dp. Clip
    // precedes background, so the fill gets the 8 dp rounded corners.
    Box(
        modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .height(120.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color(AppColors.surface.toULong())),
    )
}
