package app.reader

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal fun CoroutineScope.ItemListUpdate(
    viewModel: ReaderViewModel,
    activeItem: MutableState<String?>,
    splitItems: MutableState<List<Segment>>,
    splitTexts: MutableState<List<String>>,
    currentIndex: MutableState<Int>,
    player: MutableState<SpeechPlayer?>,
    speakCurrent: MutableState<Boolean>,
    uiState: MutableState<ReaderUiState>,
) {
    // Nothing happens while speaking is off, not even re-splitting the text.
    if (!speakCurrent.value) return
    val visibleText = viewModel.currentText()
    // A blank text yields no segments, so the previous split and index are kept.
    if (visibleText.isBlank()) return

    // Re-split the text whenever the item shown in the UI state changes.
    if (activeItem.value != uiState.value.chapterId) {
        val items = ReaderSpeechContent.splitSentences(visibleText)
        splitItems.value = items
        // splitTexts stays index-aligned with splitItems; currentIndex points into both.
        splitTexts.value = items.map(Segment::text)
        // New text always restarts speech at its first segment.
        currentIndex.value = 0
        activeItem.value = uiState.value.chapterId
    }

    // Without a player the text is still split, ready for when one exists.
    if (player.value != null) {
        ReaderSpeechContent.speakCurrentSegment(
            player, splitTexts, currentIndex,
            viewModel, speakCurrent, uiState
        )
    }
}
