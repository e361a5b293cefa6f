package app.reader;

import K.N3;
import app.theme.FontConfig;

import java.util.List;

public final class TextLabelComposable implements D2.e_2 {
    public final N.e0_2 textState;
    public final int index;
    public final N.e0_2 colorState;
    public final FontConfig fontConfig;

    public TextLabelComposable(N.e0_2 measuredWidth, int row, FontConfig baseLabelSize, N.e0_2 speakingRow) {
        this.textState = measuredWidth;
        this.index = row;
        this.fontConfig = baseLabelSize;
        this.colorState = speakingRow;
    }

    public final Object invoke(Object composer, Object composeState) {
        N.m_2 composer2 = (N.m_2) composer;
        // When the low two bits of composeState equal 2 and B() holds, only O() runs and no text
        // is drawn.
        if ((((Number) composeState).intValue() & 0x3) == 2) {
            N.q_2 composerImpl = (N.q_2) composer2;
            if (composerImpl.B()) {
                composerImpl.O();
                return r2.A_2.a;
            }
        }

        List texts = (List) this.textState.getValue();
        int i = this.index;
        // An index outside the list yields an empty label instead of throwing.
        boolean inRange = i >= 0 && i < texts.size();
        String label = (String) (inRange ? texts.get(i) : "");
        List sizes = ReaderContent.fontSizes;

        long size = a.a_2.w(((EditorUiState) this.colorState.getValue()).layout.fontSize);

        // Line height is font size times the line height factor, e.g. 18 × 1.5 = 27.
        long packed = a.a_2.A(0x100000000L, ((EditorUiState) this.colorState.getValue()).layout.fontSize * ((EditorUiState) this.colorState.getValue()).layout.lineHeight);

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
        return r2.A_2.a;
    }
}
