/*
 * Renders the reading settings controls as a flat sequence of composables: a row of two action
 * buttons, a full-width action button, a WiFi-only preload switch, two chapter-count sliders and a
 * continuous-scroll switch. Each control reads its current value from a MutableState owned by the
 * caller. Its event handler is built once with remember and given that state together with
 * callbacks, and, for the switches and sliders, the repository. The screen never assigns to the
 * states itself: changes go only through those handler objects, and new values show on the next
 * recomposition.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.ScopedStatesAction
import app.settings.ReaderSettingsRepository
import app.admin.ui.ValueChangeHandler
import app.reader.post.SaveNoteAction
import app.reader.ui2.ChapterCallbacks
import app.ui.content.erased

/**
 * Emits its children with no wrapping layout, so how they stack depends on the layout the caller
 * places this in.
 */
@Composable
fun SettingsScreen(
    callbacks: ChapterCallbacks,
    repository: ReaderSettingsRepository,
    firstActionState: MutableState<Any>,
    secondActionState: MutableState<Any>,
    thirdActionState: MutableState<Any>,
    wifiOnlyPreload: MutableState<Boolean>,
    preloadAfterCount: MutableState<Int>,
    preloadBeforeCount: MutableState<Int>,
    continuousScroll: MutableState<Boolean>
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) on both buttons splits the row's width equally, after the 8 dp gap between
        // them.
        Button(
            onClick = remember(callbacks) {
                // Keyed only on callbacks, so this handler is rebuilt only when callbacks changes
                // and is otherwise reused across recompositions.
                SaveNoteAction(callbacks, firstActionState, secondActionState).erased()
            },
            modifier = Modifier.weight(1f),
            content = ReadingStatsUiState.firstButtonContent
        )
        Button(
            onClick = remember(callbacks) {
                StateClickAction(callbacks, thirdActionState, 0)
            },
            modifier = Modifier.weight(1f),
            content = ReadingStatsUiState.secondButtonContent
        )
    }
    // One 12 dp value is shared by every spacer below, which keeps the vertical gaps uniform.
    val spaceHeight_p12 = 12.dp
    Spacer(modifier = Modifier.height(spaceHeight_p12))
    Button(
        onClick = remember(callbacks) {
            // This handler receives all three action states at once, where each button in the row
            // above receives only some of them.
            ScopedStatesAction(callbacks, firstActionState, secondActionState, thirdActionState, 7)
        },
        modifier = Modifier.fillMaxWidth(),
        content = ReadingStatsUiState.fullWidthButtonContent
    )
    Spacer(modifier = Modifier.height(spaceHeight_p12))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "仅 WiFi 预加载", style = MaterialTheme.typography.bodyMedium)
        Switch(
            checked = wifiOnlyPreload.value,
            onCheckedChange = remember(callbacks, repository) {
                // The four settings handlers differ only by their leading integer (2, 3, 4 and 5)
                // and the state passed with it. They are keyed on both callbacks and repository,
                // so a new repository also yields a new handler.
                ValueChangeHandler(2, wifiOnlyPreload.erased(), callbacks, repository)
            }
        )
    }
    Spacer(modifier = Modifier.height(spaceHeight_p12))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "向后预读", style = MaterialTheme.typography.bodyMedium)
        Text(text = "${preloadAfterCount.value} 章", style = MaterialTheme.typography.labelMedium)
    }
    // The slider works in Float while the count is an Int, so it is converted here. With range
    // 0..8 and steps = 7 there are nine evenly spaced stops, which are exactly the integers 0
    // through 8.
    val sliderValue = preloadAfterCount.value.toFloat()

    Slider(
        value = sliderValue,
        onValueChange = remember(callbacks, repository) {
            ValueChangeHandler(3, preloadAfterCount.erased(), callbacks, repository)
        },
        modifier = Modifier.fillMaxWidth(),
        valueRange = 0f..8f,
        steps = 7
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "向前预读", style = MaterialTheme.typography.bodyMedium)
        Text(text = "${preloadBeforeCount.value} 章", style = MaterialTheme.typography.labelMedium)
    }
    val sliderValue_n = preloadBeforeCount.value.toFloat()

    // Range 0..4 with steps = 3 gives five stops, 0, 1, 2, 3 and 4, so backward preload is limited
    // to half the maximum of forward preload.
    Slider(
        value = sliderValue_n,
        onValueChange = remember(callbacks, repository) {
            ValueChangeHandler(4, preloadBeforeCount.erased(), callbacks, repository)
        },
        modifier = Modifier.fillMaxWidth(),
        valueRange = 0f..4f,
        steps = 3
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "连续无缝滚动", style = MaterialTheme.typography.bodyMedium)
        Switch(
            checked = continuousScroll.value,
            onCheckedChange = remember(callbacks, repository) {
                ValueChangeHandler(5, continuousScroll.erased(), callbacks, repository)
            }
        )
    }
}
