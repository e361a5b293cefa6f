/*
 * A composable body for a single text label. It picks the string at index from the list in
 * textState and passes it to N3.b, along with fontConfig's color and with a size and packed value
 * derived from the font size and line spacing in colorState's ReaderUiState.
 */
package app.reader;

import K.N3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import app.theme.FontConfig;

import java.util.List;

public final class TextLabelComposable implements Function2 {
    public final MutableState textState;
    public final int index;
    public final MutableState colorState;
    public final FontConfig fontConfig;

    public TextLabelComposable(MutableState measuredWidth, int row, FontConfig baseLabelSize, MutableState speakingRow) {
        this.textState = measuredWidth;
        this.index = row;
        this.fontConfig = baseLabelSize;
        this.colorState = speakingRow;
    }

    public final Object invoke(Object composer, Object composeState) {
        Composer composer2 = (Composer) composer;
        // When the low two bits of the changed flags equal 2 and the composer is skipping, the
        // group is skipped and nothing is read or emitted.
        if ((((Number) composeState).intValue() & 0x3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer2;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
        }

        List texts = (List) this.textState.getValue();
        int i = this.index;
        // An index that is negative or past the end gives an empty string instead of throwing. For
        // a list of 3 entries, index 3 gives an empty label.
        boolean inRange = i >= 0 && i < texts.size();
        String label = (String) (inRange ? texts.get(i) : "");
        List sizes = ReaderContent.getFontSizes();

        long size = a.a_2.w(((ReaderUiState) this.colorState.getValue()).getSettings().getFontSize());

        // The float passed with 0x100000000L to a.a_2.A is font size times line spacing; for
        // example, 18 and 1.5 give 27.
        long packed = a.a_2.A(0x100000000L, ((ReaderUiState) this.colorState.getValue()).getSettings().getFontSize() * ((ReaderUiState) this.colorState.getValue()).getSettings().getLineSpacing());

        N3.b(
                label,
                s.x_2.a.a(true),
                this.fontConfig.color,
                size,
                null, null, null,
                0L,
                null, null,
                packed,
                0,
                false,
                0,
                0, null,
                null,
                composer2,
                0, 0,
                0x1FBF0
        );
        return kotlin.Unit.INSTANCE;
    }
}
