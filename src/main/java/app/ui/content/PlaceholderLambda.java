/*
 * Draws nothing. When the low two changed bits equal 2 and the composer is skipping, it jumps to
 * the group end; in every case it returns Unit. ComposableSingletons wraps the shared INSTANCE as
 * contentThree.
 */
package app.ui.content;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

// Empty composable content.
public final class PlaceholderLambda implements functions.SuspendFunction2 {
    public static final PlaceholderLambda INSTANCE = new PlaceholderLambda();

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer)p1;
        if ((((Number)p2).intValue() & 0x3) == 0x2 && ((ComposerImpl)composer).getSkipping()) {
            ((ComposerImpl)composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
