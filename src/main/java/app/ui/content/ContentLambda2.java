/*
 * Provides three shared content blocks as Function3 objects that are called with a scope, a
 * composer and a changed mask. Each instance holds only a number that selects which screen invoke
 * draws.
 */
package app.ui.content;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

/**
 * Content blocks of ComposableSingletons, as (AnimatedVisibilityScope, Composer, changed) lambdas: the splash
 * screen, the main screen and the app title.
 */
public final class ContentLambda2 implements Function3<Object, Object, Object, Object> {
    public static final ContentLambda2 splashContent = new ContentLambda2(0);
    public static final ContentLambda2 mainContent = new ContentLambda2(1);
    public static final ContentLambda2 titleContent = new ContentLambda2(2);

    /**
     * 0 draws the splash screen, 1 the main content, and any other value the title.
     */
    private final int kind;

    /**
     * Private, so the three static instances are the only ones that exist.
     */
    private ContentLambda2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The scope and changed arguments are ignored. Each screen gets a mask of 0, and the
        // composer argument must be a Composer or the cast throws.
        Composer c = (Composer) composer;
        switch (kind) {
            case 0: ContentScreensKt.SplashScreen(c, 0); break;
            case 1: MainScreensKt.MainAppContent(c, 0); break;
            default: ContentScreensKt.AppTitle(c, 0); break;
        }
        // Returns Unit because Function3 must return an object.
        return kotlin.Unit.INSTANCE;
    }
}
