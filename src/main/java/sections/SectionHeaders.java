// Maps sections.SectionHeaders.SectionHeader (ReaderListItems' section title, called with an explicit composer) to the app's SectionHeader(text) in app.ui.helpers.
package sections;

import androidx.compose.runtime.Composer;

public final class SectionHeaders {
    private SectionHeaders() {}

    /** Draws [title] as a section header; the other arguments (changed mask, unset modifier/actions) are not used. */
    public static void SectionHeader(int changed, Object modifier, Composer composer, Object action, String title, Object trailing) {
        app.ui.helpers.ListHelpersKt.SectionHeader(title, composer, 0);
    }
}
