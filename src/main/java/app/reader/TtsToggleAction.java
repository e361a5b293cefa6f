/*
 * Toggles read-aloud. If ttsEnabled is true, it stops the TextToSpeech held in ttsEngine, when
 * there is one, and sets ttsEnabled to false. Otherwise it fetches currentText from the view
 * model. Unless J2.l_2.b0 returns true for that text, it hands the text, the chapter id, 0, and
 * the segment, index, chapter, speaking, speech and engine states to
 * ReaderSpeechContent.updateSegments.
 */
package app.reader;

import android.speech.tts.TextToSpeech;

import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class TtsToggleAction implements Function0 {
    public final MutableState ttsEnabled;
    public final MutableState ttsEngine;
    public final ReaderViewModel owner;
    public final MutableState editorState;
    public final MutableState segmentsState;
    public final MutableState segmentIndexState;
    public final MutableState chapterState;
    public final MutableState speakingState;
    public final MutableState speechState;

    public TtsToggleAction(
            MutableState ttsEnabled,
            MutableState ttsEngine,
            ReaderViewModel owner,
            MutableState editorState,
            MutableState segmentsState,
            MutableState segmentIndexState,
            MutableState chapterState,
            MutableState speakingState,
            MutableState speechState
    ) {
        this.ttsEnabled = ttsEnabled;
        this.ttsEngine = ttsEngine;
        this.owner = owner;
        this.editorState = editorState;
        this.segmentsState = segmentsState;
        this.segmentIndexState = segmentIndexState;
        this.chapterState = chapterState;
        this.speakingState = speakingState;
        this.speechState = speechState;
    }

    @Override
    public final Object invoke() {
        List sizes = ReaderContent.getFontSizes();
        // ttsEnabled must hold a Boolean; a null value throws NullPointerException on unboxing.
        boolean isPlaying = (Boolean) this.ttsEnabled.getValue();
        if (isPlaying) {
            TextToSpeech tts = (TextToSpeech) this.ttsEngine.getValue();
            // A null engine is skipped, and the flag is still cleared.
            if (tts != null) {
                tts.stop();
            }
            this.ttsEnabled.setValue(Boolean.FALSE);
        } else {
            ReaderViewModel vm = this.owner;
            MutableState editorState = this.editorState;
            String content = vm.currentText();
            if (J2.l_2.b0(content)) {
                // This branch runs only when the flag was already false, so setting it to false
                // leaves it unchanged.
                this.ttsEnabled.setValue(Boolean.FALSE);
            } else {
                // The chapter id comes from editorState's ReaderUiState read at click time, while
                // the text comes from the view model.
                ReaderUiState state = (ReaderUiState) editorState.getValue();
                ReaderSpeechContent.updateSegments(
                        this.segmentsState,
                        this.segmentIndexState,
                        this.chapterState,
                        this.speakingState,
                        this.ttsEnabled,
                        this.speechState,
                        this.ttsEngine,
                        vm,
                        editorState,
                        0,
                        content,
                        state.getChapterId()
                );
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
