/*
 * Writes a BooklistSummary into a MutableState when invoked. Kind 0 stores only its id string, and
 * any other kind stores the whole summary object.
 */
package app.reader.ui2;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import com.telvanix.reader.data.api.BooklistSummary;
import kotlin.Unit;

public final class SummaryStateAction implements Function0 {
    public final int kind;
    public final BooklistSummary summary;
    /**
     * Holds a String or a BooklistSummary depending on the kind, so readers of this state must
     * expect the type the chosen kind writes.
     */
    public final MutableState stateHolder;

    public SummaryStateAction(BooklistSummary summary, MutableState stateHolder, int kind) {
        this.kind = kind;
        this.summary = summary;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    String id = summary.getId();
                    this.stateHolder.setValue(id);
                    return Unit.INSTANCE;
                }
            default:
                this.stateHolder.setValue(this.summary);
                return Unit.INSTANCE;
        }
    }
}
