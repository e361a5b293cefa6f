package app.reader;

import android.content.Context;
import android.widget.Toast;

import java.util.List;

public final class NoteMarkAction implements D2.a_2 {
    public final String selectedText;
    public final Context context;
    public final N.e0_2 markEnabled;
    public final N.e0_2 pageState;
    public final boolean singleChapterMode;
    public final N.e0_2 markActive;

    public NoteMarkAction(
            boolean singleChapterMode,
            N.e0_2 markEnabled,
            String selectedText,
            Context context,
            N.e0_2 pageState,
            N.e0_2 markActive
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
        List sizes = ReaderContent.fontSizes;
        EditorUiState currentPage = (EditorUiState) this.pageState.getValue();
        // Marks work only when layout.status is 0 and singleChapterMode is false. Otherwise a long
        // Toast is shown and no state changes. ClearLoadingFlagLambda tests the exact opposite
        // condition.
        if (currentPage.layout.status == 0 && !this.singleChapterMode) {
            boolean active = ReaderContent.readFlagS(this.markActive);
            this.markActive.setValue(!active);
            // active is the value before the flip. Turning on builds a new mark from selectedText;
            // turning off rewrites the existing mark.
            if (!active) {
                long range = H0.M_2.b;
                String selectedText = this.selectedText;
                N0.A_2 newMark = new N0.A_2(selectedText, range, 4);
                this.markEnabled.setValue(newMark);
            } else {
                long existingRange = H0.M_2.b;
                N0.A_2 currentMark = (N0.A_2) this.markEnabled.getValue();
                N0.A_2 updatedMark = N0.A_2.a(currentMark, null, existingRange, 5);
                this.markEnabled.setValue(updatedMark);
            }
        } else {
            Toast.makeText(this.context, "\u5212\u8bcd\u6807\u6ce8\u9700\u5728\u300c\u5355\u7ae0\u6eda\u52a8\u300d\u9605\u8bfb\u6a21\u5f0f\u4f7f\u7528\uff08\u8bbe\u7f6e \u2192 \u9605\u8bfb\u6a21\u5f0f \u2192 \u5355\u7ae0\u6eda\u52a8\uff09", 1).show();
        }
        return r2.A_2.a;
    }
}
