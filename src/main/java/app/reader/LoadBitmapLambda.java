package app.reader;

import android.content.Context;
import app.ui.helpers.UiHelpers;
import app.util.ErrorLogger;

import java.util.List;

/**
 * Wraps text into lines for the available area and stores them in pageState. Failures are reported
 * and flagged in errorState.
 */
public final class LoadBitmapLambda extends x2.i_2 implements D2.e_2 {
    public final float width;
    public final Context context;
    public final N.e0_2 errorState;
    public final N.e0_2 pageState;
    public final N.e0_2 pageState2;
    public final float vPadding;
    public final String text;
    public final H0.L_2 config;
    public final float padding;
    public final float height;

    public LoadBitmapLambda(
            N.e0_2 pageState,
            String text,
            float width,
            float padding,
            float height,
            float vPadding,
            H0.L_2 config,
            Context context,
            N.e0_2 errorState,
            N.e0_2 pageState2,
            v2.d_2 continuation
    ) {
        super(2, continuation);
        this.pageState = pageState;
        this.text = text;
        this.width = width;
        this.padding = padding;
        this.height = height;
        this.vPadding = vPadding;
        this.config = config;
        this.context = context;
        this.errorState = errorState;
        this.pageState2 = pageState2;
    }

    @Override
    public final v2.d_2 create(Object scope, v2.d_2 cont) {
        N.e0_2 pageState2 = this.pageState2;
        Context context = this.context;
        v2.d_2 ctx = new LoadBitmapLambda(
                this.pageState,
                this.text,
                this.width,
                this.padding,
                this.height,
                this.vPadding,
                this.config,
                context,
                this.errorState,
                pageState2,
                cont
        );
        return ctx;
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        LoadBitmapLambda lambda = (LoadBitmapLambda) create((M2.B_2) scope, (v2.d_2) cont);
        r2.A_2 result = r2.A_2.a;
        // The result of invokeSuspend is ignored; r2.A_2.a is always returned.
        lambda.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object skip = w2.a_2.COROUTINE_SUSPENDED;
        Y2.a_2.z0(obj);
        N.e0_2 error = this.errorState;
        // Cleared first so an earlier failure does not stay flagged after a new attempt or an
        // early return.
        error.setValue(Boolean.FALSE);
        List sizes = ReaderContent.fontSizes;
        EditorUiState currentPage = (EditorUiState) this.pageState2.getValue();
        // Only layout status 1 wraps text. Any other status stores s2.t_2.d and returns.
        if (currentPage.layout.status != 1) {
            N.e0_2 pageState = this.pageState;
            pageState.setValue(s2.t_2.d);
            return r2.A_2.a;
        }

        try {
            // Padding is taken from both sides horizontally but vPadding only once. For example,
            // width 400, padding 16, height 800 and vPadding 40 give 368 by 760. The int casts
            // truncate.
            float sizeAvailable = this.padding * 2;
            int usableWidth = (int) (this.width - sizeAvailable);
            int usableHeight = (int) (this.height - this.vPadding);

            List lines = UiHelpers.wrapTextLines(
                    this.text,
                    ((EditorUiState) this.pageState2.getValue()).layout.fontSize,
                    ((EditorUiState) this.pageState2.getValue()).layout.lineHeight,
                    usableWidth,
                    usableHeight,
                    this.config
            );

            N.e0_2 state = this.pageState;
            state.setValue(lines);
            return r2.A_2.a;
        } catch (Exception ex) {
            ErrorLogger.report(this.context, ex);
            error.setValue(Boolean.TRUE);
            return r2.A_2.a;
        }
    }
}
