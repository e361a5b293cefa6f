package app.note;

import kotlin.jvm.functions.Function0;
import M2.D_2;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import android.content.Context;

/**
 * id 0 uninstalls an AnnotationAnchor and id 1 installs a PlazaItem. state and valueState hold
 * different types for each id and are cast to match in invoke.
 */
public final class LaunchAction implements Function0 {
    // 0 when built from an entry, 1 when built from a plaza item
    public final int id;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Context context;
    public final Object state;
    public final Object valueState;

    public LaunchAction(kotlinx.coroutines.CoroutineScope scope, Context context, AnnotationAnchor entry, androidx.compose.runtime.snapshots.SnapshotStateList entries) {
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
            mutableState.setValue(plazaItem.getPluginId());
            D_2.s(this.scope, null, null, new PluginInstallAction(this.context, plazaItem, mutableState, null), 3);
            return Unit.INSTANCE;
        }
        D_2.s(this.scope, null, null, new PluginUninstaller(this.context, (AnnotationAnchor) this.state, (androidx.compose.runtime.snapshots.SnapshotStateList) this.valueState, null), 3);
        return Unit.INSTANCE;
    }

    /**
     * The field order differs from the first constructor. Only the id decides which branch invoke
     * takes.
     */
    public LaunchAction(PlazaItem plazaItem, kotlinx.coroutines.CoroutineScope scope, MutableState mutableState, Context context) {
        this.id = 1;
        this.state = plazaItem;
        this.scope = scope;
        this.valueState = mutableState;
        this.context = context;
    }
}
