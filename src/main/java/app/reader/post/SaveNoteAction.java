/*
 * Function0 with four behaviours chosen by mode. Mode 0 clears a state, asks a SquareViewModel to
 * load and shows a short toast. Mode 1 sets a state to false and passes a post id to a callback.
 * Mode 2 passes non-blank trimmed text to a callback and then runs a second action. Mode 3
 * launches a SaveNoteCoroutine on a scope. target and item change type per mode and are cast in
 * each case.
 */
package app.reader.post;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import M2.AppScope;
import J2.StringUtils;
import kotlin.jvm.functions.Function0;
import functions.Action1;
import app.account.SaveNoteCoroutine;

import android.content.Context;
import android.widget.Toast;

import com.telvanix.reader.data.api.PostItem;

import kotlin.Unit;

public final class SaveNoteAction implements Function0 {
    /**
     * Mode 3 constructor; the general constructor below takes the mode as its last argument.
     */
    public SaveNoteAction(CoroutineScope chapterCallbacks, MutableState mutableState, MutableState mutableState2) {
        this.mode = 3;
        this.target = chapterCallbacks;
        this.state = mutableState;
        this.item = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.state.setValue(null);
                ((SquareViewModel) this.target).ensureLoaded();
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText((Context) this.item, "已保存", 0).show();
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                String id = ((PostItem) this.item).getId();
                ((Action1) this.target).invoke(id);
                return Unit.INSTANCE;
            case 2:
                State readFlow = this.state;
                // Blank text does nothing; otherwise the trimmed text goes to the callback before
                // item is run.
                if (!StringUtils.isBlank((String) readFlow.getValue())) {
                    String string = StringUtils.trim((String) readFlow.getValue()).toString();
                    ((Action1) this.target).invoke(string);
                    ((Function0) this.item).invoke();
                }
                return Unit.INSTANCE;
            default:
                SaveNoteCoroutine coroutine = new SaveNoteCoroutine(this.state, (MutableState) this.item, null);
                AppScope.launch((CoroutineScope) this.target, null, null, coroutine, 3);
                return Unit.INSTANCE;
        }
    }

    public SaveNoteAction(Object target, Object item, MutableState state, int mode) {
        this.mode = mode;
        this.target = target;
        this.item = item;
        this.state = state;
    }

    public final int mode;
    public final Object target;
    public final MutableState state;
    public final Object item;
}
