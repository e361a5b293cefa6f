/*
 * Two small Material 3 cards: a centred value-over-label figure for the stats row, and a one-line
 * badge row.
 */
package app.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvanix.reader.data.api.BadgeDto

/** One figure of the reading stats row: the value over its label. */
@Composable
fun StatCard(value: String, label: String, modifier: Modifier) {
    // The caller's modifier sizes the card, for example a weight in a row of several cards. The
    // inner Column fills the card's width so the horizontal centring has room to act.
    Card(modifier) {
        Column(Modifier.fillMaxWidth().padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(value, style = MaterialTheme.typography.titleLarge)
            Text(label, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** A badge of a user profile. */
@Composable
fun BadgeCard(badge: BadgeDto) {
    Card(Modifier.fillMaxWidth()) {
        // An empty name falls back to the key: name "" with key "reader" shows "🏅 reader".
        Text("🏅 " + badge.name.ifEmpty { badge.key }, Modifier.padding(12.dp))
    }
}
