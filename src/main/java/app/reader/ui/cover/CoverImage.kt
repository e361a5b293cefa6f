// The book cover tile (app.reader.ui.cover.CoverImage, called by BookListItemContent): cover, title, author and tag.
package app.reader.ui.cover

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.reader.ui.theme.ReaderStyle
import coil.compose.AsyncImage

/**
 * The tile is a clickable column: a 3:4 cover box, then the title, and below it an author line and
 * a tag line when those are given. The caller's modifier sizes the whole column.
 */
@Composable
fun CoverImage(coverUrl: String?, title: String, author: String?, tag: String?, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier.clickable(onClick = onClick)) {
        // The box takes the full width with a 3:4 ratio, so a 90dp-wide tile gets a 120dp-tall
        // cover. The clip and background give a rounded placeholder that shows when no image is
        // drawn.
        Box(
            Modifier.fillMaxWidth().aspectRatio(3f / 4f)
                .clip(RoundedCornerShape(ReaderStyle.coverCornerRadius)).background(ReaderStyle.coverBackground),
        ) {
            // A null or empty URL skips loading, leaving only the background colour.
            if (!coverUrl.isNullOrEmpty()) {
                // Crop fills the box and cuts edges when the image's ratio differs from 3:4. The
                // title doubles as the accessibility description.
                AsyncImage(model = coverUrl, contentDescription = title, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            }
        }
        Text(title, color = ReaderStyle.textPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(top = 4.dp))
        // Only null hides these lines. An empty string still draws an empty Text, and the tag uses
        // the accent colour.
        author?.let { Text(it, color = ReaderStyle.textSecondary, maxLines = 1, style = MaterialTheme.typography.labelSmall) }
        tag?.let { Text(it, color = ReaderStyle.accent, maxLines = 1, style = MaterialTheme.typography.labelSmall) }
    }
}
