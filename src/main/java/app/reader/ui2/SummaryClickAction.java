/*
 * Passes the id of a BooklistSummary to an Action1 when invoked. All three branches, including
 * default for any kind other than 0 and 1, read summary.getId() and pass it on unchanged, so the
 * kind does not change the result.
 */
package app.reader.ui2;

import kotlin.jvm.functions.Function0;
import functions.Action1;
import com.telvanix.reader.data.api.BooklistSummary;
import kotlin.Unit;

public final class SummaryClickAction implements Function0 {
    public final int kind;
    public final Action1 callback;
    public final BooklistSummary summary;

    public SummaryClickAction(Action1 callback, BooklistSummary summary, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.summary = summary;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // The id is passed on exactly as returned, null included, with no check made
                    // here.
                    String id = summary.getId();
                    callback.invoke(id);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String id = summary.getId();
                    callback.invoke(id);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String id = summary.getId();
                    callback.invoke(id);
                    return Unit.INSTANCE;
                }
        }
    }
}
