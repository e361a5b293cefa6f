/*
 * A click action that flips markActive and keeps markEnabled in step with it. Turning the mark on
 * builds a new TextFieldValue from selectedText. Turning it off rewrites the value already held.
 * The mode check reads pageState at click time, not when the action was built.
 */
package app.reader;

import android.content.Context;
import android.widget.Toast;

import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.functions.Function0;
import textinput.TextState;

public final class NoteMarkAction implements Function0 {
    public final String selectedText;
    public final Context context;
    public final MutableState markEnabled;
    public final MutableState pageState;
    public final boolean singleChapterMode;
    public final MutableState markActive;

    public NoteMarkAction(
            boolean singleChapterMode,
            MutableState markEnabled,
            String selectedText,
            Context context,
            MutableState pageState,
            MutableState markActive
    ) {
        this.singleChapterMode = singleChapterMode;
        this.markEnabled = markEnabled;
        this.selectedText = selectedText;
        this.context = context;
        this.pageState = pageState;
        this.markActive = markActive;
    }

    @Override
    public final Object invoke() {
        List sizes = ReaderContent.getFontSizes();
        ReaderUiState currentPage = (ReaderUiState) this.pageState.getValue();
        // Marks work only when pageMode is 0 and singleChapterMode is false. Otherwise a long
        // Toast is shown and no state changes. ClearLoadingFlagLambda tests the exact opposite
        // condition.
        if (currentPage.getSettings().getPageMode() == 0 && !this.singleChapterMode) {
            // The old flag is read before the write, so the branch below follows the previous
            // value: false means the mark has just been switched on.
            boolean active = ReaderContent.readFlagS(this.markActive);
            this.markActive.setValue(!active);
            if (!active) {
                long range = H0.M_2.b;
                String selectedText = this.selectedText;
                // A new value replaces whatever markEnabled held. It uses selectedText as captured
                // at construction, together with H0.M_2.b.
                TextFieldValue newMark = TextState.create(selectedText, range, 4);
                this.markEnabled.setValue(newMark);
            } else {
                long existingRange = H0.M_2.b;
                TextFieldValue currentMark = (TextFieldValue) this.markEnabled.getValue();
                // Switching off derives the new value from the one already in markEnabled rather
                // than from selectedText.
                TextFieldValue updatedMark = TextState.copy(currentMark, null, existingRange, 5);
                this.markEnabled.setValue(updatedMark);
            }
        } else {
            Toast.makeText(this.context, "\u5212\u8bcd\u6807\u6ce8\u9700\u5728\u300c\u5355\u7ae0\u6eda\u52a8\u300d\u9605\u8bfb\u6a21\u5f0f\u4f7f\u7528\uff08\u8bbe\u7f6e \u2192 \u9605\u8bfb\u6a21\u5f0f \u2192 \u5355\u7ae0\u6eda\u52a8\uff09", 1).show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
