/*
 * Zero-argument callback that runs one action stored on a ToolbarController and, for some kinds,
 * hides the toolbar afterwards. The action is read from the controller when invoke runs, not at
 * construction, so a callback set later by show or the setters is the one that runs.
 */
package app.reader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind selects the controller slot: 0 is the copy callback, 1 the select-all callback, 2 the
 * read-aloud action, 3 the quote action, and any other value only hides the toolbar.
 */
public final class CallbackInvoker implements Function0 {
    public final int kind;
    public final ToolbarController toolbarController;

    public CallbackInvoker(ToolbarController toolbarController, int kind) {
        this.kind = kind;
        this.toolbarController = toolbarController;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ToolbarController toolbarController = this.toolbarController;
        // Copy and select-all hide the toolbar after running, while read-aloud and quote leave it
        // showing. A null slot is skipped without error, and hide still runs for kinds 0 and 1
        // even when their slot is null.
        switch (i) {
            case 0:
                Function0 action = toolbarController.copyCallback;
                if (action != null) {
                    action.invoke();
                }
                toolbarController.hide();
                return unit;
            case 1:
                Function0 action2 = toolbarController.selectAllCallback;
                if (action2 != null) {
                    action2.invoke();
                }
                toolbarController.hide();
                return unit;
            case 2:
                Function0 action3 = toolbarController.readAloudAction;
                if (action3 != null) {
                    action3.invoke();
                }
                return unit;
            case 3:
                Function0 action4 = toolbarController.quoteAction;
                if (action4 != null) {
                    action4.invoke();
                }
                return unit;
            default:
                toolbarController.hide();
                return unit;
        }
    }
}
