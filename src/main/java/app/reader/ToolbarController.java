/*
 * Selection toolbar host that keeps the current anchor rectangle in a Compose MutableState and the
 * action callbacks in plain fields. show stores the rectangle and two callbacks, hide clears the
 * rectangle, and getState reports 1 while a rectangle is held and 2 otherwise. CallbackInvoker
 * reads these fields when it runs.
 */
package app.reader;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.geometry.Rect;
import runtime.ComposeNodeHelper;
import runtime.ComposerEmpty;
import androidx.compose.runtime.MutableState;
import toolbar.ToolbarHost;

public final class ToolbarController implements ToolbarHost {
    public Function0 quoteAction;
    public Function0 readAloudAction;

    public final MutableState state;

    public Function0 selectAllCallback;
    public Function0 copyCallback;

    public ToolbarController() {
        // The state starts as null, so a new controller reports 2 until show is called.
        this.state = ComposeNodeHelper.mutableStateOf$default(null, ComposerEmpty.policy);
    }

    @Override
    public final void show(Rect toolbarState, Function0 onCopy, Function0 onPaste, Function0 onCut, Function0 onSelectAll) {
        // Only the copy and select-all actions are kept; paste and cut are dropped.
        this.copyCallback = onCopy;
        this.selectAllCallback = onSelectAll;
        this.state.setValue(toolbarState);
    }

    @Override
    public final void hide() {
        // The callbacks stay in place after hide, so a later invocation can still run the last
        // copy or select-all action.
        this.state.setValue(null);
    }

    @Override
    public final int getState() {
        return this.state.getValue() != null ? 1 : 2;
    }

    public final MutableState getStateHolder() {
        return this.state;
    }

    /**
     * This sets quoteAction, not selectAllCallback. show overwrites only the callback slots.
     */
    public final void setQuoteAction(Function0 action) {
        this.quoteAction = action;
    }

    public final void setReadAloudAction(Function0 action) {
        this.readAloudAction = action;
    }
}
