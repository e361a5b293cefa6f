package app.reader;

import android.content.Context;
import android.os.Handler;
import D2.Function2;
import N.Composer;
import N.ComposerImpl;
import Z.Modifier;
import p2.ReaderTheme;
import r2.Unit;

/**
 * Captures every value the panel body needs so invoke can rebuild its content on each composition
 * that is not skipped. All fields are final and set only in the constructor.
 */
public final class CommentPanelContent implements Function2 {
    public final ReaderTheme $theme;
    public final N.e0_2 $firstState;
    public final ToolbarController $toolbarController;
    public final Context $context;
    public final ReaderViewModel $viewModel;
    public final R2.e_2 $scope;
    public final Handler $handler;
    public final N.e0_2 $secondState;
    public final z0.L0_2 $listState;
    public final N.e0_2 $thirdState;
    public final String $bookId;
    public final float $dimension;
    public final N.e0_2 $fourthState;
    public final N.e0_2 $fifthState;
    public final N.e0_2 $sixthState;
    public final N.e0_2 $seventhState;
    public final N.e0_2 $eighthState;
    public final N.e0_2 $ninthState;
    public final N.e0_2 $tenthState;
    public final N.e0_2 $eleventhState;
    public final N.e0_2 $twelfthState;
    public final N.e0_2 $thirteenthState;
    public final N.e0_2 $fourteenthState;
    public final N.e0_2 $fifteenthState;
    public final X.t_2 $paragraphs;
    public final D2.a_2 $onDismiss;
    public final K.w0_2 $stateHolder;
    public final N.e0_2 $sixteenthState;
    public final N.e0_2 $seventeenthState;
    public final D2.a_2 $onConfirm;
    public final N.e0_2 $eighteenthState;
    public final N.e0_2 $nineteenthState;
    public final N.e0_2 $twentiethState;
    public final N.e0_2 $twentyFirstState;
    public final N.e0_2 $twentySecondState;
    public final N.e0_2 $twentyThirdState;

    /**
     * Skips via skipToGroupEnd when the low two flag bits are 2 and the composer is skipping.
     * Otherwise it draws a background from $theme.background and nests a new ReaderSpeechContent
     * inside, so a fresh content object is created on every pass that is not skipped.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            Modifier modifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, this.$theme.background, g0.N_2.a);
            // Arguments follow the constructor's parameter order, not the field declaration order.
            // Twenty-three of them share the type N.e0_2, so swapping two state fields still
            // compiles and only shows up at run time.
            s.c_2.a(modifier, null, false, V.b_2.b(1032048075, new ReaderSpeechContent(this.$dimension, this.$onDismiss, this.$onConfirm, this.$stateHolder,
                    this.$firstState, this.$secondState, this.$thirdState, this.$fourthState, this.$fifthState, this.$sixthState,
                    this.$seventhState, this.$eighthState, this.$ninthState, this.$tenthState, this.$eleventhState, this.$twelfthState,
                    this.$thirteenthState, this.$fourteenthState, this.$fifteenthState, this.$sixteenthState, this.$seventeenthState,
                    this.$eighteenthState, this.$nineteenthState, this.$twentiethState, this.$twentyFirstState, this.$twentySecondState,
                    this.$twentyThirdState, this.$scope, this.$paragraphs, this.$context, this.$handler, this.$bookId,
                    this.$toolbarController, this.$viewModel, this.$theme, this.$listState), composer), composer, 3072, 6);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Callers and the call in invoke both rely on this parameter order. The assignments below may
     * sit in any order, since each field is written exactly once.
     */
    public CommentPanelContent(float dimension, D2.a_2 onDismiss, D2.a_2 onConfirm, K.w0_2 stateHolder, N.e0_2 firstState,
            N.e0_2 secondState, N.e0_2 thirdState, N.e0_2 fourthState, N.e0_2 fifthState, N.e0_2 sixthState,
            N.e0_2 seventhState, N.e0_2 eighthState, N.e0_2 ninthState, N.e0_2 tenthState, N.e0_2 eleventhState,
            N.e0_2 twelfthState, N.e0_2 thirteenthState, N.e0_2 fourteenthState, N.e0_2 fifteenthState,
            N.e0_2 sixteenthState, N.e0_2 seventeenthState, N.e0_2 eighteenthState, N.e0_2 nineteenthState,
            N.e0_2 twentiethState, N.e0_2 twentyFirstState, N.e0_2 twentySecondState, N.e0_2 twentyThirdState,
            R2.e_2 scope, X.t_2 paragraphs, Context context, Handler handler, String bookId,
            ToolbarController toolbarController, ReaderViewModel viewModel, ReaderTheme theme, z0.L0_2 listState) {
        this.$theme = theme;
        this.$firstState = firstState;
        this.$toolbarController = toolbarController;
        this.$context = context;
        this.$viewModel = viewModel;
        this.$scope = scope;
        this.$handler = handler;
        this.$secondState = secondState;
        this.$listState = listState;
        this.$thirdState = thirdState;
        this.$bookId = bookId;
        this.$dimension = dimension;
        this.$fourthState = fourthState;
        this.$fifthState = fifthState;
        this.$sixthState = sixthState;
        this.$seventhState = seventhState;
        this.$eighthState = eighthState;
        this.$ninthState = ninthState;
        this.$tenthState = tenthState;
        this.$eleventhState = eleventhState;
        this.$twelfthState = twelfthState;
        this.$thirteenthState = thirteenthState;
        this.$fourteenthState = fourteenthState;
        this.$fifteenthState = fifteenthState;
        this.$paragraphs = paragraphs;
        this.$onDismiss = onDismiss;
        this.$stateHolder = stateHolder;
        this.$sixteenthState = sixteenthState;
        this.$seventeenthState = seventeenthState;
        this.$onConfirm = onConfirm;
        this.$eighteenthState = eighteenthState;
        this.$nineteenthState = nineteenthState;
        this.$twentiethState = twentiethState;
        this.$twentyFirstState = twentyFirstState;
        this.$twentySecondState = twentySecondState;
        this.$twentyThirdState = twentyThirdState;
    }
}
