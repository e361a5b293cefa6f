/*
 * Shows a booklist's description as body text, or an empty Text when the description is null.
 */
package components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.telvanix.reader.data.api.BooklistDetail

/** The intro row of a booklist detail. */
@Composable
fun BooklistIntro(booklist: BooklistDetail) {
    Text(booklist.description.orEmpty(), style = MaterialTheme.typography.bodyMedium)
}
