/*
 * Text-to-speech progress listener that reacts only to finished utterances. onDone can be called
 * off the main thread, so it posts a DelayedUpdateRunnable to mainHandler instead of touching
 * Compose state directly; that runnable raises activeScope and speaks the current segment. The
 * start and error callbacks do nothing, so a failed utterance posts nothing.
 */
package app.reader;

import android.os.Handler;
import android.speech.tts.UtteranceProgressListener;

import androidx.compose.runtime.MutableState;

public final class SpeechProgressListener extends UtteranceProgressListener {
    public final MutableState $activeScope;
    public final MutableState $currentSegment;
    public final Handler $mainHandler;
    public final MutableState $segments;
    public final ReaderViewModel $viewModel;
    public final MutableState $ttsMode;
    public final MutableState $ttsSubscription;

    public SpeechProgressListener(Handler mainHandler, MutableState activeScope, MutableState segments, MutableState currentSegment, ReaderViewModel viewModel, MutableState ttsMode, MutableState ttsSubscription) {
        this.$mainHandler = mainHandler;
        this.$activeScope = activeScope;
        this.$segments = segments;
        this.$currentSegment = currentSegment;
        this.$viewModel = viewModel;
        this.$ttsMode = ttsMode;
        this.$ttsSubscription = ttsSubscription;
    }

    @Override
    public final void onDone(String str) {
        ReaderViewModel viewModel = this.$viewModel;
        MutableState ttsSubscription = this.$ttsSubscription;
        MutableState activeScope = this.$activeScope;
        MutableState segments = this.$segments;
        MutableState currentSegment = this.$currentSegment;
        MutableState ttsMode = this.$ttsMode;
        // One new runnable is posted for each finished utterance, and the utterance id is ignored.
        // Two quick onDone calls raise activeScope twice, in the order they were posted.
        this.$mainHandler.post(new DelayedUpdateRunnable(activeScope, segments, currentSegment, viewModel, ttsMode, ttsSubscription));
    }

    @Override
    public final void onError(String str) {
    }

    @Override
    public final void onStart(String str) {
    }
}
