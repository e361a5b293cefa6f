// Maps a3.p_2 (androidx.core's WindowInsetsControllerCompat.Impl, private, with R8-named methods) onto the public WindowInsetsControllerCompat, which picks the Impl for the API level itself. From StatusBarAppearanceEffect (SearchScreen's show / hide of the bars): f0 = bars shown by swipe, g0 = show the system bars, S = hide them.
package a3;

import android.view.Window;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class p_2 {
    private final WindowInsetsControllerCompat controller;

    public p_2(Window window, A.s0_2 view) {
        this.controller = new WindowInsetsControllerCompat(window, view.view);
    }

    public void f0() {
        this.controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public void g0() {
        this.controller.show(WindowInsetsCompat.Type.systemBars());
    }

    public void S() {
        this.controller.hide(WindowInsetsCompat.Type.systemBars());
    }
}
