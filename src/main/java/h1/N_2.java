// Maps h1.N_2 (androidx.core's private WindowInsetsControllerCompat Impl for API 30 to 34): the public controller, as a3.p_2.
package h1;

import android.view.Window;

public final class N_2 extends a3.p_2 {
    public N_2(Window window, A.s0_2 view) {
        super(window, view);
    }
}
