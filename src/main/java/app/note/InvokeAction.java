/*
 * Turns a one-argument callback plus a PluginManifest into a zero-argument action, so a handler
 * can be passed where no argument is supplied. Each id branch, including the default, calls
 * callback with the stored manifest and returns Unit.
 */
package app.note;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.plugin.PluginManifest;
import kotlin.Unit;

public final class InvokeAction implements Function0 {
    public final int id;
    public final Function1 callback;
    public final PluginManifest note;

    /**
     * The id is the last constructor parameter, but it is assigned first, so call sites must pass
     * the callback and manifest ahead of it.
     */
    public InvokeAction(Function1 callback, PluginManifest note, int id) {
        this.id = id;
        this.callback = callback;
        this.note = note;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                callback.invoke(note);
                return Unit.INSTANCE;
            case 1:
                callback.invoke(note);
                return Unit.INSTANCE;
            case 2:
                callback.invoke(note);
                return Unit.INSTANCE;
            default:
                callback.invoke(note);
                return Unit.INSTANCE;
        }
    }
}
