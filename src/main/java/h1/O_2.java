// Maps h1.O_2 (androidx.core's private WindowInsetsControllerCompat Impl for API 35 and up): the public controller, as a3.p_2.
package h1;

import android.view.Window;

public final class O_2 extends a3.p_2 {
    public O_2(Window window, A.s0_2 view) {
        super(window, view);
    }
}
