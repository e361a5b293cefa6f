/*
 * Runnable that raises the shared activeScope counter by one and then asks ReaderSpeechContent to
 * speak the current segment with the same state holders. SpeechProgressListener posts it to a
 * Handler, so these updates run on that Handler's thread.
 */
package app.reader;

import androidx.compose.runtime.MutableState;

public final class DelayedUpdateRunnable implements Runnable {
    public final MutableState $currentSegment;
    public final MutableState $segments;
    public final ReaderViewModel $viewModel;
    public final MutableState $activeScope;
    public final MutableState $ttsMode;
    public final MutableState $ttsSubscription;

    public DelayedUpdateRunnable(MutableState activeScope, MutableState segments, MutableState currentSegment, ReaderViewModel viewModel, MutableState ttsMode, MutableState ttsSubscription) {
        this.$activeScope = activeScope;
        this.$segments = segments;
        this.$currentSegment = currentSegment;
        this.$viewModel = viewModel;
        this.$ttsMode = ttsMode;
        this.$ttsSubscription = ttsSubscription;
    }

    @Override
    public final void run() {
        MutableState activeScope = this.$activeScope;
        // The increment comes first, so speakCurrentSegment already sees the new value; for
        // example, 3 becomes 4 before speaking.
        activeScope.setValue(Integer.valueOf(((Number) activeScope.getValue()).intValue() + 1));
        ReaderSpeechContent.speakCurrentSegment(this.$segments, this.$currentSegment, activeScope, this.$viewModel, this.$ttsMode, this.$ttsSubscription);
    }
}
