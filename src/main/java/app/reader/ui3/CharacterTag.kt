package app.reader.ui3

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.telvanix.reader.data.api.CharacterTagDto

/** One tag of a character: its name and vote count, selected when the user voted for it; a click votes. */
@Composable
fun CharacterTag(tag: CharacterTagDto?, onClick: () -> Unit) {
    if (tag == null) return
    FilterChip(
        selected = tag.myVote,
        onClick = onClick,
        label = { Text("${tag.name} ${tag.voteCount}") },
        modifier = Modifier.testTag("tag-${tag.name}"),
    )
}
