/*
 * Fills one of two content lambdas, chosen by index. With index 0 it passes the title "书单详情", the
 * callback, and a BookDetailContent built from the loading flag and the three field states to
 * ReaderScreens2.showReadingToolbar. With any other index it remembers a SubmitReportAction built
 * from the callback and those same states, then hands it to I0_2.b together with !loading and a
 * SaveButtonLabel. The callback's required type therefore depends on the index.
 */
package app.reader.ui2;

import K.I0_2;
import app.admin.ui2.SaveButtonLabel;
import app.reader.ui.ReaderScreens2;

public final class BookDetailSheet implements kotlin.jvm.functions.Function2 {
    /**
     * Typed only as kotlin.Function: index 0 casts it to Function0 and every other index casts it
     * to Function3, so a mismatched callback throws ClassCastException during composition.
     */
    public final kotlin.Function callback;
    public final androidx.compose.runtime.MutableState titleState;
    public final androidx.compose.runtime.MutableState descriptionState;
    public final androidx.compose.runtime.MutableState coverState;
    public final boolean loading;
    public final int index;

    public BookDetailSheet(kotlin.Function callback, boolean loading, androidx.compose.runtime.MutableState titleState, androidx.compose.runtime.MutableState descriptionState, androidx.compose.runtime.MutableState coverState, int index) {
        this.index = index;
        this.callback = callback;
        this.loading = loading;
        this.titleState = titleState;
        this.descriptionState = descriptionState;
        this.coverState = coverState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Object composer = composerObject;
        // Nothing changed and the composer can skip: leave the group as it is.
        if ((((Number) changedFlags).intValue() & 3) == 2 && ((androidx.compose.runtime.Composer) composer).getSkipping()) {
            ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        switch (this.index) {
            case 0:
                ReaderScreens2.showReadingToolbar("书单详情", (kotlin.jvm.functions.Function0) this.callback, false, V.b_2.b(437965722, new BookDetailContent(this.loading, this.titleState, this.descriptionState, this.coverState), (androidx.compose.runtime.Composer) composer), (androidx.compose.runtime.Composer) composer, 3462, 0);
                break;
            default:
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                // The remember lookup below must stay between this startReplaceGroup and the
                // matching endReplaceGroup so that its slot remains tied to this key.
                composerImpl.startReplaceGroup(-1515421586);
                kotlin.jvm.functions.Function3 submitAction = (kotlin.jvm.functions.Function3) this.callback;
                boolean changed = composerImpl.changed(submitAction);
                Object rememberedValue = composerImpl.rememberedValue();
                // The action is rebuilt only when the callback differs from the last composition
                // or nothing has been remembered yet (the slot equals N.l_2.a); new MutableState
                // objects alone keep the old action with the earlier states.
                if (changed || rememberedValue == N.l_2.a) {
                    rememberedValue = new SubmitReportAction(submitAction, this.titleState, this.descriptionState, this.coverState, 2);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                composerImpl.endReplaceGroup();
                // !loading goes in the third argument, so loading = true passes false, and the
                // same loading flag also goes to SaveButtonLabel.
                I0_2.b((kotlin.jvm.functions.Function0) rememberedValue, null, !this.loading, null, null, null, null, null, null, V.b_2.b(-613548043, new SaveButtonLabel(this.loading, 0), composerImpl), composerImpl, 805306368, 506);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
