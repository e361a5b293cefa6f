// Maps toolbar.ToolbarHost (renamed library name) to Compose's TextToolbar: showMenu/status forward to show/getState.
package toolbar;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.TextToolbar;
import androidx.compose.ui.platform.TextToolbarStatus;
import kotlin.jvm.functions.Function0;

/**
 * Implementers supply show, hide and getState; TextToolbar's showMenu and getStatus are answered
 * by the default methods below.
 */
public interface ToolbarHost extends TextToolbar {
    void show(Rect rect, Function0 onCopy, Function0 onPaste, Function0 onCut, Function0 onSelectAll);

    void hide();

    /** 1 shown, 2 hidden. */
    int getState();

    @Override
    default void showMenu(Rect rect, Function0 onCopy, Function0 onPaste, Function0 onCut, Function0 onSelectAll) {
        show(rect, action(onCopy), action(onPaste), action(onCut), action(onSelectAll));
    }

    @Override
    default TextToolbarStatus getStatus() {
        // Any state other than 1 reads as Hidden.
        return getState() == 1 ? TextToolbarStatus.Shown : TextToolbarStatus.Hidden;
    }

    /**
     * A null callback stays null; any other is wrapped in a new Function0 that calls its invoke.
     */
    private static Function0 action(Function0 f) {
        return f == null ? null : f::invoke;
    }
}
