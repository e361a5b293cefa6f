package app.reader;

import D2.Function2;
import N.Composer;
import r2.Unit;

/**
 * Field names do not match their contents. $onCancel carries the int flags and $onHide the f0.d_2
 * value, and each is passed to SelectionMenu by position.
 */
public final class CommentSectionContent implements Function2 {
    public final D2.a_2 $modifier;
    public final int $onCancel;
    public final f0.d_2 $onHide;
    public final D2.a_2 $onSend;
    public final D2.a_2 $onShow;
    public final D2.a_2 $showSection;
    public final D2.a_2 $state;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the flags is set before passing, so 2 is sent as 3. obj2 must be an Integer or
        // the cast throws first.
        ReaderContent.SelectionMenu(this.$onHide, this.$onShow, this.$modifier, this.$state, this.$onSend, this.$showSection, composer, N.d_2.b0(this.$onCancel | 1));
        return Unit.INSTANCE;
    }

    public CommentSectionContent(f0.d_2 bounds, D2.a_2 action, D2.a_2 action2, D2.a_2 action3, D2.a_2 action4, D2.a_2 action5, int i) {
        this.$onHide = bounds;
        this.$onShow = action;
        this.$modifier = action2;
        this.$state = action3;
        this.$onSend = action4;
        this.$showSection = action5;
        this.$onCancel = i;
    }
}
