// Maps actionicons.PostIcons (renamed material-icons holder; identification a guess from the label 发帖): postIcon = Filled.Add.
package actionicons;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class PostIcons {
    private PostIcons() {}

    public static ImageVector postIcon() { return androidx.compose.material.icons.filled.AddKt.getAdd(Icons.Filled.INSTANCE); }
}
