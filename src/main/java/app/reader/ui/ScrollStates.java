// Own helper for ReaderScreens2.rememberSavedState: Compose's rememberScrollState() called on the composer handed in.
package app.reader.ui;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;

public final class ScrollStates {
    private ScrollStates() {}

    public static ScrollState remember(Composer composer) { return ScrollKt.rememberScrollState(0, composer, 0, 1); }
}
