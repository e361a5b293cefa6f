// Maps I.h_2 (renamed library name): a = material's PullRefreshIndicator (refreshing, state, modifier, backgroundColor, contentColor, scale), through PullIndicatorCompat.
package I;

import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class h_2 {
    private h_2() {}

    public static void a(boolean refreshing, Object state, Modifier modifier, long backgroundColor, long contentColor,
                         boolean scale, Composer composer, int changed) {
        PullIndicatorCompatKt.PullIndicatorCompat(refreshing, (PullRefreshState) state, modifier, backgroundColor, contentColor, scale, composer, changed);
    }
}
