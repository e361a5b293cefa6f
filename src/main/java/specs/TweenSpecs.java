// Maps specs.TweenSpecs (renamed library name): tween$default(duration, delay, easing, mask, marker) = Compose's tween, default easing FastOutSlowIn.
package specs;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;

public final class TweenSpecs {
    private TweenSpecs() {}

    public static TweenSpec tween$default(int duration, int delay, Easing easing, int defaults) {
        return AnimationSpecKt.tween(duration, (defaults & 2) != 0 ? 0 : delay,
                (defaults & 4) != 0 || easing == null ? EasingKt.getFastOutSlowInEasing() : easing);
    }
}
