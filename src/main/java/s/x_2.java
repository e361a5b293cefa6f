// Maps s.x_2 (renamed foundation.layout ColumnScope, merged with its ColumnScopeInstance): a = the instance; a(fill) = Modifier.weight(1f, fill) (guess: the page text fills the column between title and footer).
package s;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

public final class x_2 {
    public static final x_2 a = new x_2();

    private x_2() {}

    public Modifier a(boolean fill) {
        return ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, fill);
    }
}
