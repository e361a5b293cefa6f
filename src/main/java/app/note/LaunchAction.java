package app.note;

import D2.Function0;
import M2.D_2;
import N.MutableState;
import r2.Unit;

import android.content.Context;

/**
 * id 0 uninstalls a SortableEntry and id 1 installs a PlazaItem. state and valueState hold
 * different types for each id and are cast to match in invoke.
 */
public final class LaunchAction implements Function0 {
    // 0 when built from an entry, 1 when built from a plaza item
    public final int id;
    public final R2.e_2 scope;
    public final Context context;
    public final Object state;
    public final Object valueState;

    public LaunchAction(R2.e_2 scope, Context context, SortableEntry entry, X.t_2 entries) {
        this.id = 0;
        this.scope = scope;
        this.context = context;
        this.state = entry;
        this.valueState = entries;
    }

    @Override
    public final Object invoke() {
        if (this.id != 0) {
            PlazaItem plazaItem = (PlazaItem) this.state;
            MutableState mutableState = (MutableState) this.valueState;
            // The plugin id is stored before the install is started, so the state already holds it
            // when the coroutine runs.
            mutableState.setValue(plazaItem.pluginId);
            D_2.s(this.scope, null, null, new PluginInstallAction(this.context, plazaItem, mutableState, null), 3);
            return Unit.INSTANCE;
        }
        D_2.s(this.scope, null, null, new PluginUninstaller(this.context, (SortableEntry) this.state, (X.t_2) this.valueState, null), 3);
        return Unit.INSTANCE;
    }

    /**
     * The field order differs from the first constructor. Only the id decides which branch invoke
     * takes.
     */
    public LaunchAction(PlazaItem plazaItem, R2.e_2 scope, MutableState mutableState, Context context) {
        this.id = 1;
        this.state = plazaItem;
        this.scope = scope;
        this.valueState = mutableState;
        this.context = context;
    }
}
