// Maps K.z2_2 (renamed library name) to material3 SegmentedButtonDefaults: a = the object, c(index, count, composer) = itemShape(index, count).
package K;

import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

public final class z2_2 {
    private z2_2() {}

    public static final SegmentedButtonDefaults a = SegmentedButtonDefaults.INSTANCE;

    public static Shape c(int index, int count, Composer composer) {
        return SegmentedCompatKt.SegmentedItemShape(index, count, composer, 0);
    }
}
