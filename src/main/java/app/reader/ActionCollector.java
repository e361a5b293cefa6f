package app.reader;

/**
 * Maps incoming key codes to speech navigation and passes the remaining state through unchanged.
 */
public final class ActionCollector implements P2.g_2 {
    public final float fontSize;
    public final N.e0_2 pageState;
    public final ReaderViewModel owner;
    public final w.d_2 settings;
    public final R2.e_2 scope;
    public final N.e0_2 pageState2;
    public final t.y_2 ttsEngine;
    public final boolean enabled;
    public final n.E0_2 style;
    public final N.e0_2 pageState3;

    public ActionCollector(
            N.e0_2 pageState,
            w.d_2 settings,
            R2.e_2 scope,
            ReaderViewModel owner,
            N.e0_2 pageState2,
            boolean enabled,
            n.E0_2 style,
            t.y_2 ttsEngine,
            float fontSize,
            N.e0_2 pageState3
    ) {
        this.pageState = pageState;
        this.settings = settings;
        this.scope = scope;
        this.owner = owner;
        this.pageState2 = pageState2;
        this.enabled = enabled;
        this.style = style;
        this.ttsEngine = ttsEngine;
        this.fontSize = fontSize;
        this.pageState3 = pageState3;
    }

    @Override
    public final Object emit(Object value, v2.d_2 cont) {
        // 24 and 25 are the volume up and volume down key codes
        int command = ((Number) value).intValue();
        // Any value other than 24 or 25 is ignored. Rewinding reads pageState2 while advancing
        // reads pageState3, so the two directions use different state holders.
        if (command != 24) {
            if (command == 25) {
                ReaderSpeechContent.advanceSegment(
                        this.fontSize,
                        this.pageState,
                        this.pageState3,
                        this.scope,
                        this.owner,
                        this.style,
                        this.ttsEngine,
                        this.settings,
                        this.enabled
                );
            }
        } else {
            ReaderSpeechContent.rewindSegment(
                    this.fontSize,
                    this.pageState,
                    this.pageState2,
                    this.scope,
                    this.owner,
                    this.style,
                    this.ttsEngine,
                    this.settings,
                    this.enabled
            );
        }
        // cont is never used; r2.A_2.a is always returned.
        r2.A_2 result = r2.A_2.a;
        return result;
    }
}
