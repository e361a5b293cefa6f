// Maps K.N2_2 (renamed library name): a = material3's LocalShapes (internal to Kotlin, reachable from Java).
package K;

import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class N2_2 {
    private N2_2() {}

    public static final ProvidableCompositionLocal<Shapes> a = ShapesKt.getLocalShapes();
}
