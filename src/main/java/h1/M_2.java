// Maps h1.M_2 (androidx.core's private WindowInsetsControllerCompat Impl for API below 30): the public controller, as a3.p_2.
package h1;

import android.view.Window;

public final class M_2 extends a3.p_2 {
    public M_2(Window window, A.s0_2 view) {
        super(window, view);
    }
}
