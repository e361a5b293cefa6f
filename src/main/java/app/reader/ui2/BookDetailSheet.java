package app.reader.ui2;

import K.I0_2;
import app.admin.ui2.SaveButtonLabel;
import app.reader.ui.ReaderScreens2;

/**
 * Index 0 draws the detail form inside the reading toolbar. Any other index draws the submit
 * button.
 */
public final class BookDetailSheet implements D2.e_2 {
    /**
     * Must be a D2.a_2 when index is 0 and a D2.f_2 for any other index, or the casts in invoke
     * throw.
     */
    public final r2.e_2 callback;
    public final N.e0_2 titleState;
    public final N.e0_2 descriptionState;
    public final N.e0_2 coverState;
    public final boolean loading;
    public final int index;

    public BookDetailSheet(r2.e_2 callback, boolean loading, N.e0_2 titleState, N.e0_2 descriptionState, N.e0_2 coverState, int index) {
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
        if ((((Number) changedFlags).intValue() & 3) == 2 && ((N.q_2) composer).B()) {
            ((N.q_2) composer).O();
            return r2.A_2.a;
        }
        switch (this.index) {
            case 0:
                ReaderScreens2.showReadingToolbar("书单详情", (D2.a_2) this.callback, false, V.b_2.b(437965722, new BookDetailContent(this.loading, this.titleState, this.descriptionState, this.coverState), (N.m_2) composer), (N.m_2) composer, 3462, 0);
                break;
            default:
                N.q_2 composerImpl = (N.q_2) composer;
                // The remember lookup sits between U and p(false). Keep both calls around it.
                composerImpl.U(-1515421586);
                D2.f_2 submitAction = (D2.f_2) this.callback;
                boolean changed = composerImpl.f(submitAction);
                Object rememberedValue = composerImpl.K();
                // Rebuild the submit action only when the callback changed or nothing is
                // remembered yet. The three field states are not compared.
                if (changed || rememberedValue == N.l_2.a) {
                    rememberedValue = new SubmitReportAction(submitAction, this.titleState, this.descriptionState, this.coverState, 2);
                    composerImpl.e0(rememberedValue);
                }
                composerImpl.p(false);
                // Enabled only while not loading.
                I0_2.b((D2.a_2) rememberedValue, null, !this.loading, null, null, null, null, null, null, V.b_2.b(-613548043, new SaveButtonLabel(this.loading, 0), composerImpl), composerImpl, 805306368, 506);
                break;
        }
        return r2.A_2.a;
    }
}
