// Maps actionicons.ReportIcons (renamed material-icons holder; identification a guess from the label 举报): reportIcon = Filled.Report.
package actionicons;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ReportIcons {
    private ReportIcons() {}

    public static ImageVector reportIcon() { return androidx.compose.material.icons.filled.ReportKt.getReport(Icons.Filled.INSTANCE); }
}
