/*
 * Stores a selection Rect, five Function0 callbacks and a set of flags, and replays them into
 * ReaderContent.SelectionMenu whenever it is invoked with a composer.
 */
package app.reader;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.geometry.Rect;

public final class CommentSectionContent implements Function2 {
    public final Function0 $modifier;
    public final int $onCancel;
    public final Rect $onHide;
    public final Function0 $onSend;
    public final Function0 $onShow;
    public final Function0 $showSection;
    public final Function0 $state;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments come out in constructor order, not by field name. $onHide is the bounds,
        // $onShow the first callback, and $modifier through $showSection the rest, in order. The
        // flags get bit 0 set first; for example, 4 becomes 5.
        ReaderContent.SelectionMenu(this.$onHide, this.$onShow, this.$modifier, this.$state, this.$onSend, this.$showSection, composer, N.d_2.b0(this.$onCancel | 1));
        return Unit.INSTANCE;
    }

    public CommentSectionContent(Rect bounds, Function0 action, Function0 action2, Function0 action3, Function0 action4, Function0 action5, int i) {
        this.$onHide = bounds;
        this.$onShow = action;
        this.$modifier = action2;
        this.$state = action3;
        this.$onSend = action4;
        this.$showSection = action5;
        this.$onCancel = i;
    }
}
