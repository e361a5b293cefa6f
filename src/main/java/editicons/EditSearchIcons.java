// Maps editicons.EditSearchIcons (renamed material-icons holder; from the labels 编辑动态 and 搜索): editIcon = Filled.Edit, searchIcon = Filled.Search.
package editicons;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class EditSearchIcons {
    private EditSearchIcons() {}

    public static ImageVector editIcon() { return androidx.compose.material.icons.filled.EditKt.getEdit(Icons.Filled.INSTANCE); }

    public static ImageVector searchIcon() { return androidx.compose.material.icons.filled.SearchKt.getSearch(Icons.Filled.INSTANCE); }
}
