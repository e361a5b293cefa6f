/*
 * Shows one item's content inside an animated visibility container whose target state is the
 * visible flag given at construction. When the composer may skip, it jumps to the group end and
 * builds nothing. Otherwise it wraps the text and BookItem in a keyed composable lambda and passes
 * that to AnimatedVisibility as its content.
 */
package app.ui.content;

import composition.ComposableLambda;
import composition.ComposableLambdaFactory;

import kotlin.Unit;

import nav.BookItem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class AnimatedVisibilityLambda implements functions.SuspendFunction2 {
    public final String text;
    public final BookItem contentSource;
    public final boolean visible;

    public AnimatedVisibilityLambda(final boolean visible, final String text, final BookItem contentSource) {
        this.visible = visible;
        this.text = text;
        this.contentSource = contentSource;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer;
        composer = ((Composer)p1);
        // Skipping needs the low two changed bits to equal 2 and the composer to report that it is
        // skipping; any other combination recomposes.
        if ((((Number)p2).intValue() & 0x3) == 0x2 && ((ComposerImpl)composer).getSkipping()) {
            ((ComposerImpl)composer).skipToGroupEnd();
        }
        else {
            final ComposableLambda composableLambda = ComposableLambdaFactory.composableLambda(521272064, new ItemKeyLambda(this.text, this.contentSource, 1), composer);
            androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(this.visible, null, null, null, null, (kotlin.jvm.functions.Function3) composableLambda, composer, 196608, 30);
        }
        return Unit.INSTANCE;
    }
}
