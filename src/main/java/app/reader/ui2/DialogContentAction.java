/*
 * Keeps a text and two callbacks and, when called with a Composer, draws
 * ReaderScreens.ExpandableText for id 0 or ReaderScreens2.showSubmitDialog for any other id. It
 * passes text, onConfirm and onResult in that order.
 */
package app.reader.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import N.d_2;
import app.reader.ui.ReaderScreens;
import app.reader.ui.ReaderScreens2;
import kotlin.Unit;

// Re-invokes one of two composables with the captured arguments.
public final class DialogContentAction implements Function2 {
    public final int $r8$classId;
    public final int $$changed;
    public final Function0 onConfirm;
    public final Function1 onResult;
    public final String text;

    /**
     * The id comes last and $$changed second to last, so swapping the two int arguments would
     * select the wrong composable.
     */
    public DialogContentAction(String str, Function0 action, Function1 action1, int i, int i2) {
        this.$r8$classId = i2;
        this.text = str;
        this.onConfirm = action;
        this.onResult = action1;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The int passed to invoke is unused. In both cases, bit 1 is set on the captured
                // $$changed before d_2.updateChangedFlags.
                int iUpdateChangedFlags = d_2.updateChangedFlags(this.$$changed | 1);
                ReaderScreens.ExpandableText(this.text, this.onConfirm, this.onResult, composer, iUpdateChangedFlags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = d_2.updateChangedFlags(this.$$changed | 1);
                ReaderScreens2.showSubmitDialog(this.text, this.onConfirm, this.onResult, composer2, iUpdateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
