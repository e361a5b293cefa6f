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
    public Action quoteAction;
    public Action readAloudAction;

    public final MutableState state;

    public Action selectAllCallback;
    public Action copyCallback;

    public ToolbarController() {
        this.state = ComposeNodeHelper.mutableStateOf$default(null, ComposerEmpty.policy);
    }

    @Override
    public final void show(Rect toolbarState, Action onCopy, Action onPaste, Action onCut, Action onSelectAll) {
        // Only the copy and select-all actions are kept; paste and cut are dropped.
        this.copyCallback = onCopy;
        this.selectAllCallback = onSelectAll;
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
     * This sets quoteAction, not selectAllCallback. show overwrites only the callback slots.
     */
    public final void setQuoteAction(Action action) {
        this.quoteAction = action;
    }

    public final void setReadAloudAction(Action action) {
        this.readAloudAction = action;
    }
}
