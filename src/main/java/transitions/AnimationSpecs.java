// Maps transitions.AnimationSpecs (renamed library name): enter = fadeOut(spec), exit = fadeIn(spec): ScreenContentLambda passes enter's value as AnimatedVisibility's exit (mask 22) and exit's as its enter (mask 26); mask 2 keeps the default alpha.
package transitions;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.FiniteAnimationSpec;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class AnimationSpecs {
    private AnimationSpecs() {}

    public static ExitTransition enter(FiniteAnimationSpec spec, int defaults) { return EnterExitTransitionKt.fadeOut(spec, 0f); }

    public static EnterTransition exit(FiniteAnimationSpec spec, int defaults) { return EnterExitTransitionKt.fadeIn(spec, 0f); }
}
