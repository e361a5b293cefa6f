/*
 * A coroutine body that splits text into lines fitted to the page and stores the list in
 * pageState. It first clears errorState, then reads the current ReaderUiState from pageState2. If
 * the page mode is not 1, it stores s2.t_2.d in pageState and stops. In mode 1 it passes the text,
 * the font size and line spacing from settings, the usable width and height, and the TextMeasurer
 * to UiHelpers.wrapTextLines. Any exception is reported through ErrorLogger and sets errorState to
 * true, leaving pageState unchanged.
 */
package app.reader;

import android.content.Context;
import app.ui.helpers.UiHelpers;
import app.util.ErrorLogger;

import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextMeasurer;
import functions.SuspendFunction2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class LoadBitmapLambda extends SuspendLambda implements SuspendFunction2 {
    public final float width;
    public final Context context;
    public final MutableState errorState;
    public final MutableState pageState;
    public final MutableState pageState2;
    public final float vPadding;
    public final String text;
    public final TextMeasurer config;
    public final float padding;
    public final float height;

    public LoadBitmapLambda(
            MutableState pageState,
            String text,
            float width,
            float padding,
            float height,
            float vPadding,
            TextMeasurer config,
            Context context,
            MutableState errorState,
            MutableState pageState2,
            Continuation continuation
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

    /**
     * Each launch gets a new instance carrying every captured value, so restarting the body reuses
     * nothing from an earlier run.
     */
    @Override
    public final Continuation create(Object scope, Continuation cont) {
        MutableState pageState2 = this.pageState2;
        Context context = this.context;
        Continuation ctx = new LoadBitmapLambda(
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
        LoadBitmapLambda lambda = (LoadBitmapLambda) create((CoroutineScope) scope, (Continuation) cont);
        Unit result = kotlin.Unit.INSTANCE;
        // The result of invokeSuspend is ignored; kotlin.Unit.INSTANCE is always returned.
        lambda.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object skip = CoroutineSingletons.COROUTINE_SUSPENDED;
        Y2.a_2.z0(obj);
        MutableState error = this.errorState;
        // The flag is cleared before the mode check. An error from an earlier run therefore does
        // not linger after a mode change or after a successful wrap.
        error.setValue(Boolean.FALSE);
        List sizes = ReaderContent.getFontSizes();
        ReaderUiState currentPage = (ReaderUiState) this.pageState2.getValue();
        if (currentPage.getSettings().getPageMode() != 1) {
            MutableState pageState = this.pageState;
            pageState.setValue(s2.t_2.d);
            return kotlin.Unit.INSTANCE;
        }

        try {
            // Padding is taken off both sides horizontally, but vPadding is taken off only once
            // vertically. For width 400, padding 16, height 700 and vPadding 40, the wrap gets 368
            // by 660.
            float sizeAvailable = this.padding * 2;
            // The int cast truncates toward zero, so 367.9 becomes 367. A padding larger than half
            // the width gives a negative width.
            int usableWidth = (int) (this.width - sizeAvailable);
            int usableHeight = (int) (this.height - this.vPadding);

            // pageState2 is read again for each setting, so font size and line spacing come from
            // the state as it is at this moment.
            List lines = UiHelpers.wrapTextLines(
                    this.text,
                    ((ReaderUiState) this.pageState2.getValue()).getSettings().getFontSize(),
                    ((ReaderUiState) this.pageState2.getValue()).getSettings().getLineSpacing(),
                    usableWidth,
                    usableHeight,
                    this.config
            );

            MutableState state = this.pageState;
            state.setValue(lines);
            return kotlin.Unit.INSTANCE;
        } catch (Exception ex) {
            // Only Exception is caught. The error flag is set after reporting, and pageState keeps
            // its previous value.
            ErrorLogger.report(this.context, ex);
            error.setValue(Boolean.TRUE);
            return kotlin.Unit.INSTANCE;
        }
    }
}
