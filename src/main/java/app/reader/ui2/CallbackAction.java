/*
 * Forwards book data to an Action1 when invoked: kind 0 passes the whole BookDto and kind 1 passes
 * only its slug. The two constructors differ only in parameter order, and that order alone picks
 * the kind.
 */
package app.reader.ui2;

import kotlin.jvm.functions.Function0;
import functions.Action1;
import app.dto.BookDto;
import kotlin.Unit;

public final class CallbackAction implements Function0 {
    public final int kind;
    public final Action1 action;
    public final BookDto value;

    public CallbackAction(Action1 action, BookDto value) {
        kind = 0;
        this.action = action;
        this.value = value;
    }

    public CallbackAction(BookDto value, Action1 action) {
        kind = 1;
        this.value = value;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    action.invoke(value);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String slug = this.value.getSlug();
                    // A null slug makes kind 1 a no-op, and the action is not called.
                    if (slug != null) {
                        action.invoke(slug);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
