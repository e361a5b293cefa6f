// Written for UpdateDialogContent's top bar (components.TopBars.AppTopBar, called with an explicit composer): the app's top bar, ui.ReaderScreens.showReadingToolbar.
package components;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class TopBars {
    private TopBars() {}

    public static void AppTopBar(String title, Function0 onBack, boolean centered, Function3 actions, Composer composer, int changed,
                                 int defaults) {
        ui.ReaderScreens.showReadingToolbar(title, onBack, centered, actions, composer, changed, defaults);
    }
}
