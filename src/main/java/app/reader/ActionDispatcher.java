/*
 * Zero-argument callback that forwards one navigation request to onNavigate, choosing the request
 * from the kind fixed at construction.
 */
package app.reader;

import app.note.PlazaItemKeyMapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import functions.Action1;

public final class ActionDispatcher implements Function0 {
    public final Action1 $onNavigate;
    public final int kind;

    public ActionDispatcher(int kind, Action1 onNavigate) {
        this.kind = kind;
        this.$onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        // Each call builds a fresh PlazaItemKeyMapper: kind 0 sends 15, kind 1 sends 16, kind 2
        // sends 18, and every other kind, negative ones included, sends 17.
        switch (this.kind) {
            case 0:
                this.$onNavigate.invoke(new PlazaItemKeyMapper(15));
                break;
            case 1:
                this.$onNavigate.invoke(new PlazaItemKeyMapper(16));
                break;
            case 2:
                this.$onNavigate.invoke(new PlazaItemKeyMapper(18));
                break;
            default:
                this.$onNavigate.invoke(new PlazaItemKeyMapper(17));
                break;
        }
        return Unit.INSTANCE;
    }
}
