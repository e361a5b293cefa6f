package app.reader;

import functions.Action;
import androidx.compose.ui.geometry.Rect;
import runtime.ComposeNodeHelper;
import runtime.ComposerEmpty;
import androidx.compose.runtime.MutableState;
import toolbar.ToolbarHost;

/**
 * Keeps toolbar visibility in snapshot state: a non-null ToolbarState means the toolbar is shown.
 */
public final class ToolbarController implements ToolbarHost {
    public Action endAction;
    public Action startAction;

    public final MutableState state;

    public Action endCallback;
    public Action startCallback;

    public ToolbarController() {
        this.state = ComposeNodeHelper.mutableStateOf$default(null, ComposerEmpty.policy);
    }

    @Override
    public final void show(Rect toolbarState, Action action, Action action2, Action action3, Action action4) {
        // Only the first and last actions are kept; action2 and action3 are dropped.
        this.startCallback = action;
        this.endCallback = action4;
        this.state.setValue(toolbarState);
    }

    @Override
    public final void hide() {
        this.state.setValue(null);
    }

    @Override
    public final int getState() {
        // Returns 1 while a state is held and 2 once hide has cleared it.
        return this.state.getValue() != null ? 1 : 2;
    }

    public final MutableState getStateHolder() {
        return this.state;
    }

    /**
     * This sets endAction, not endCallback. show overwrites only the callback slots.
     */
    public final void setEndCallback(Action action) {
        this.endAction = action;
    }

    public final void setStartCallback(Action action) {
        this.startAction = action;
    }
}
