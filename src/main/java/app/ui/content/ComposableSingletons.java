/*
 * Holds four composable lambdas built once, when the class is initialised; each pairs a fixed key
 * with a content function and the flag false. ScreenContentLambda case 0 uses contentOne and
 * contentTwo as the content of its two AnimatedVisibility calls.
 */
package app.ui.content;

import composition.ComposableLambda;

public abstract class ComposableSingletons {
    public static final ComposableLambda contentOne;
    public static final ComposableLambda contentTwo;
    public static final ComposableLambda contentThree;
    public static final ComposableLambda contentFour;

    static {
        final int n = -70056921;
        contentOne = new ComposableLambda(n, ContentLambda2.mainContent, false);
        final int n2 = -1710995440;
        contentTwo = new ComposableLambda(n2, ContentLambda2.splashContent, false);
        final int n3 = 1547431095;
        contentThree = new ComposableLambda(n3, PlaceholderLambda.INSTANCE, false);
        final int n4 = 516162377;
        contentFour = new ComposableLambda(n4, ContentLambda2.titleContent, false);
    }
}
