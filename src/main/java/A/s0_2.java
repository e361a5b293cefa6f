// Maps A.s0_2 (androidx.core's SoftwareKeyboardControllerCompat, final): the view the insets controller is built for (a3.p_2).
package A;

import android.view.View;

public final class s0_2 {
    public final View view;

    public s0_2(View view) {
        this.view = view;
    }
}
