/*
 * Supplies no-op zero-argument actions. invoke returns Unit for every id, so the two shared
 * constants behave the same and differ only in their stored id.
 */
package app.note;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class EmptyAction implements Function0 {
    public final int id;
    public static final EmptyAction EMPTY_ACTION = new EmptyAction(0);
    public static final EmptyAction EMPTY_ACTION_ALT = new EmptyAction(1);

    public EmptyAction(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
