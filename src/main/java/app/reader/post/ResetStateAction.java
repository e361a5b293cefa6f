/*
 * Gathers many small handlers over one MutableState into a single Function0, chosen by the index
 * fixed at construction. Most cases write a constant into the state, such as true, false, null or
 * a label like main or bookmark, and return Unit. Two cases only read: 9 returns a Float ratio and
 * 20 returns an Integer count. Each caller must pair an index with a state whose type matches what
 * that case reads or writes.
 */
package app.reader.post;

import app.reader.detail.DetailUiState;
import app.reader.ReaderContent;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import N0.SettingsState;
import H0.Theme;
import kotlin.Unit;

import java.util.List;

public final class ResetStateAction implements Function0 {
    public ResetStateAction(int i, MutableState mutableState) {
        this.index = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Fallback that case 20 returns when the list is empty.
        int i = 1;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.index) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 3:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 5:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 6:
                mutableState.setValue("main");
                return unit;
            case 7:
                mutableState.setValue("supporting");
                return unit;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 9:
                // Progress is done divided by total, guarded against zero. For example, done 3 of
                // total 12 gives 0.25, and total 0 gives 0.0 instead of NaN or infinity.
                return ((DetailUiState) mutableState.getValue()).getDownloadTotal() > 0 ? (float) ((DetailUiState) mutableState.getValue()).getDownloadDone() / ((DetailUiState) mutableState.getValue()).getDownloadTotal() : 0.0f;
            case 10:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 11:
                mutableState.setValue("highlight");
                return unit;
            case 12:
                mutableState.setValue("bookmark");
                return unit;
            case 13:
                mutableState.setValue("custom");
                return unit;
            case 14:
                // Index 14 clears the state to null, as does 19.
                mutableState.setValue(null);
                return unit;
            case 15:
                // Flips the boolean held in the state; the state must hold a non-null Boolean for
                // the unboxing to succeed.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 16:
                List list = ReaderContent.getFontSizes();
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 17:
                List list2 = ReaderContent.getFontSizes();
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 18:
                List list3 = ReaderContent.getFontSizes();
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 19:
                List list4 = ReaderContent.getFontSizes();
                mutableState.setValue(null);
                return unit;
            case 20:
                List currentSelection = (List) mutableState.getValue();
                int size = currentSelection.size();
                // Returns the selection size, but at least 1: an empty list gives 1 and three
                // items give 3.
                return size >= 1 ? size : i;
            case 21:
                // In mask 5 (binary 101) only bit 1 is clear, so only the second argument,
                // Theme.DEFAULT, is applied and the other fields keep their current values.
                mutableState.setValue(SettingsState.copy$default(mutableState.getValue(), null, Theme.DEFAULT, 5));
                return unit;
            case 22:
                List list5 = ReaderContent.getFontSizes();
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 23:
                List list6 = ReaderContent.getFontSizes();
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 24:
                List list7 = ReaderContent.getFontSizes();
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 25:
                List list8 = ReaderContent.getFontSizes();
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 26:
                List list9 = ReaderContent.getFontSizes();
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 27:
                List list10 = ReaderContent.getFontSizes();
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 28:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            // Any index not listed, such as 29 or a negative one, sets the state to false.
            default:
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }

    public final int index;
    public final MutableState state;
}
