package app.reader;

import android.speech.tts.TextToSpeech;

import java.util.List;

/**
 * Toggles reading aloud: ttsEnabled decides whether this stops speech or starts it for the current
 * title.
 */
public final class TtsToggleAction implements D2.a_2 {
    public final N.e0_2 ttsEnabled;
    public final N.e0_2 ttsEngine;
    public final ReaderViewModel owner;
    public final N.e0_2 editorState;
    public final N.e0_2 segmentsState;
    public final N.e0_2 segmentIndexState;
    public final N.e0_2 chapterState;
    public final N.e0_2 speakingState;
    public final N.e0_2 speechState;

    public TtsToggleAction(
            N.e0_2 ttsEnabled,
            N.e0_2 ttsEngine,
            ReaderViewModel owner,
            N.e0_2 editorState,
            N.e0_2 segmentsState,
            N.e0_2 segmentIndexState,
            N.e0_2 chapterState,
            N.e0_2 speakingState,
            N.e0_2 speechState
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
        List sizes = ReaderContent.fontSizes;
        boolean isPlaying = (Boolean) this.ttsEnabled.getValue();
        if (isPlaying) {
            TextToSpeech tts = (TextToSpeech) this.ttsEngine.getValue();
            // The engine may be absent. The flag is still set to false, so the toggle never stays
            // on.
            if (tts != null) {
                tts.stop();
            }
            this.ttsEnabled.setValue(Boolean.FALSE);
        } else {
            ReaderViewModel vm = this.owner;
            N.e0_2 editorState = this.editorState;
            String content = vm.getCurrentTitle();
            // When J2.l_2.b0 accepts the content, the flag is set to false and nothing starts.
            if (J2.l_2.b0(content)) {
                this.ttsEnabled.setValue(Boolean.FALSE);
            } else {
                EditorUiState state = (EditorUiState) editorState.getValue();
                // Speech is started with index argument 0, and the title is read from the editor
                // state at this moment.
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
                        state.title
                );
            }
        }
        return r2.A_2.a;
    }
}
