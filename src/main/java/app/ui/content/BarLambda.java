package app.ui.content;

import material.IconWithLabel;
import material.TitleText;

import core.Unit;

import runtime.Composer;
import runtime.ComposerImpl;

// Icon (case 0) or label (otherwise) of a bottom tab.
public final class BarLambda implements functions.SuspendFunction2 {
    public final int caseIndex;
    public final BottomTab labels;

    public BarLambda( final BottomTab labels, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.labels = labels;
    }

    /**
     * Case 0 draws the tab icon. Every other caseIndex, negatives included, draws the label. Both
     * skip when the low two changed bits are 2 and the composer allows skipping.
     */
    @Override
    public final Object invoke(final Object p1, final Object p2) {
        switch (this.caseIndex) {
            case 0:{
                final Composer composer;
                composer = ((Composer)p1);
                if ((((Number)p2).intValue() & 0x3) == 0x2 && ((ComposerImpl)composer).canSkip()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                }
                else {
                    IconWithLabel.show(this.labels.icon, null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            default:{
                final Composer composer;
                composer = ((Composer)p1);
                if ((((Number)p2).intValue() & 0x3) == 0x2 && ((ComposerImpl)composer).canSkip()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                }
                else {
                    TitleText.show(this.labels.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
