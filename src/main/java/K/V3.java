// Maps renamed library names of package K to the real Compose classes (one place per name, shared by all callers).
package K;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** LocalTypography (Kotlin-internal). */
public final class V3 {
    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();
}
