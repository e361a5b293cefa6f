package app.reader;

/**
 * Forwards a gesture position to ReaderSpeechContent.handleSeekGesture. Every kind takes the same
 * path, so kind does not change behaviour.
 */
public final class SelectionAction implements D2.c_2 {
    public final float seekAmount;
    public final int kind;
    public final n.E0_2 chapterSource;
    public final float panelHeight;
    public final N.e0_2 progressState;
    public final t.y_2 pageList;
    public final R2.e_2 chapterCallbacks;
    public final w.d_2 pageSource;
    public final N.e0_2 selectedState;
    public final ReaderViewModel owner;
    public final N.e0_2 fontState;
    public final boolean enabled;

    /**
     * Parameter names differ from the fields they fill: segments goes to progressState, pageState
     * to pageList, threshold to panelHeight and showControls to selectedState.
     */
    public SelectionAction(
            ReaderViewModel vm,
            float amount,
            N.e0_2 segments,
            w.d_2 pageSource,
            R2.e_2 chapterCallbacks,
            N.e0_2 fontState,
            boolean enabled,
            n.E0_2 chapterSource,
            t.y_2 pageState,
            float threshold,
            N.e0_2 showControls,
            int type
    ) {
        this.kind = type;
        this.owner = vm;
        this.seekAmount = amount;
        this.progressState = segments;
        this.pageSource = pageSource;
        this.chapterCallbacks = chapterCallbacks;
        this.fontState = fontState;
        this.enabled = enabled;
        this.chapterSource = chapterSource;
        this.pageList = pageState;
        this.panelHeight = threshold;
        this.selectedState = showControls;
    }

    @Override
    public final Object invoke(Object value) {
        // value must be an f0.c_2; anything else throws ClassCastException before kind is checked.
        f0.c_2 thresholdHolder = (f0.c_2) value;

        switch (this.kind) {
            case 0:
                float downY = f0.c_2.d(thresholdHolder.a);
                ReaderSpeechContent.handleSeekGesture(this.owner, this.seekAmount, this.progressState, this.pageSource, this.chapterCallbacks, this.fontState, this.enabled, this.chapterSource, this.pageList, this.panelHeight, this.selectedState, downY);
                return r2.A_2.a;
            case 1:
                float downY2 = f0.c_2.d(thresholdHolder.a);
                ReaderSpeechContent.handleSeekGesture(this.owner, this.seekAmount, this.progressState, this.pageSource, this.chapterCallbacks, this.fontState, this.enabled, this.chapterSource, this.pageList, this.panelHeight, this.selectedState, downY2);
                return r2.A_2.a;
            default:
                float downY3 = f0.c_2.d(thresholdHolder.a);
                ReaderSpeechContent.handleSeekGesture(this.owner, this.seekAmount, this.progressState, this.pageSource, this.chapterCallbacks, this.fontState, this.enabled, this.chapterSource, this.pageList, this.panelHeight, this.selectedState, downY3);
                return r2.A_2.a;
        }
    }
}
