/*
 * Click handler over one state and one action. Mode 0 sets a boolean state to false and then runs
 * the action. Any other mode clears a pending PluginManifest if one is set, and runs the action
 * only when none is set.
 */
package app.reader.post;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.plugin.PluginManifest;
import kotlin.Unit;

public final class ClearAndRunAction implements Function0 {
    public ClearAndRunAction(Function0 action, MutableState mutableState, int i) {
        this.mode = i;
        this.action = action;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                action.invoke();
                return Unit.INSTANCE;
            default:
                MutableState mutableState = this.state;
                // So while a manifest is set, the first call only clears it, and a second call
                // runs the action.
                if (((PluginManifest) mutableState.getValue()) != null) {
                    mutableState.setValue(null);
                } else {
                    action.invoke();
                }
                return Unit.INSTANCE;
        }
    }

    public final int mode;
    public final Function0 action;
    public final MutableState state;
}
