// Maps s.t0_2 (renamed foundation.layout RowScope, merged with its RowScopeInstance): a = the instance; a(modifier, fill) = modifier.weight(1f, fill) (BookStatsCard's ad text column).
package s;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class t0_2 {
    public static final t0_2 a = new t0_2();

    private t0_2() {}

    public Modifier a(Modifier modifier, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(modifier, 1f, fill);
    }
}
