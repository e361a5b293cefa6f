/*
 * Renders one screen piece inside a Compose composition, choosing it by the integer variant fixed
 * at construction and handing the stored onBack action to whichever call it makes. Variants 0, 2,
 * 5, 6, 7, 11 and 12 call ReaderScreens.showReadingToolbar with a fixed title string. Variants 1,
 * 3, 4, 8 and the default call I0_2.h, each with its own content lambda. Variant 9 calls I0_2.e,
 * and variant 10 calls r_2.b with a fresh variant-9 instance nested inside. Each branch returns
 * Unit.INSTANCE and keeps no state between calls.
 */
package app.admin.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import K.I0_2;
import K.r_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import app.reader.CommentFooterLambdas;
import app.reader.CommentSheetLambdas;
import ui.ReaderScreens;
import app.update.ContentRenderer;

public final class MenuScreenContent implements Function2 {
    /**
     * Chooses the branch in invoke. Cases exist for 0 to 12, and every other value, including
     * negative ones, takes the default branch, which renders ContentRenderer.contentLambda.
     */
    public final int variant;
    /**
     * Passed as the first argument of I0_2.h and I0_2.e and as the second argument of
     * showReadingToolbar. Variant 10 does not use it directly but forwards it into the nested
     * variant-9 instance.
     */
    public final Function0 onBack;

    /**
     * Arguments arrive as action first and variant second, the reverse of the field order, so a
     * caller writes new MenuScreenContent(onBack, 9) as case 10 does.
     */
    public MenuScreenContent(Function0 action, int i) {
        this.variant = i;
        this.onBack = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        Function0 onBack = this.onBack;
        // Every variant skips its content when nothing changed and the composer allows skipping.
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Example: changed 2 gives 2 & 3 = 2, so when getSkipping() is true the branch
                // calls skipToGroupEnd and draws nothing. Changed 0 or 3 gives a value other than
                // 2, so the toolbar is composed even if skipping is allowed.
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // In the toolbar cases only the title string differs. Cases 0, 2, 5, 6, 7, 11
                    // and 12 all pass onBack, false, null, the composer, 390 and 8, so a new title
                    // case can copy this call and change only the string.
                    ReaderScreens.showReadingToolbar(
                            "公告管理",
                            onBack,
                            false,
                            null,
                            composer,
                            390,
                            8);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // The I0_2.h branches share every argument except the tenth. Here it is
                    // EditFieldLambdas.introLambda; case 3 uses BookFormLambdas.tagLambda, case 4
                    // SettingsFormLambdas.settingsLanguageLambda, case 8
                    // CommentSheetLambdas.SHEET_LAMBDA_9 and the default
                    // ContentRenderer.contentLambda. onBack comes first, and 805306368 and 510
                    // follow the composer.
                    I0_2.h(
                            onBack,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            EditFieldLambdas.introLambda,
                            composer,
                            805306368,
                            510);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ReaderScreens.showReadingToolbar(
                            "书籍编辑",
                            onBack,
                            false,
                            null,
                            composer,
                            390,
                            8);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Same call shape as case 1; only the tenth argument,
                    // BookFormLambdas.tagLambda, changes.
                    I0_2.h(
                            onBack,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            BookFormLambdas.tagLambda,
                            composer,
                            805306368,
                            510);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Same call shape as case 1, with SettingsFormLambdas.settingsLanguageLambda
                    // as the tenth argument.
                    I0_2.h(
                            onBack,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            SettingsFormLambdas.settingsLanguageLambda,
                            composer,
                            805306368,
                            510);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ReaderScreens.showReadingToolbar(
                            "创作者中心",
                            onBack,
                            false,
                            null,
                            composer,
                            390,
                            8);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ReaderScreens.showReadingToolbar(
                            "阅读成就",
                            onBack,
                            false,
                            null,
                            composer,
                            390,
                            8);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ReaderScreens.showReadingToolbar(
                            "个人主页",
                            onBack,
                            false,
                            null,
                            composer,
                            390,
                            8);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Same I0_2.h shape, with CommentSheetLambdas.SHEET_LAMBDA_9 as the content
                    // argument.
                    I0_2.h(
                            onBack,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            CommentSheetLambdas.SHEET_LAMBDA_9,
                            composer,
                            805306368,
                            510);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Unlike the I0_2.h branches, this calls I0_2.e with six leading arguments:
                    // onBack first and CommentFooterLambdas.FOOTER_LAMBDA_1 sixth, followed by
                    // 196608 and 30. Case 10 embeds this branch.
                    I0_2.e(
                            onBack,
                            null,
                            false,
                            null,
                            null,
                            CommentFooterLambdas.FOOTER_LAMBDA_1,
                            composer,
                            196608,
                            30);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Calls r_2.b with CommentFooterLambdas.FOOTER_LAMBDA_0 as the first argument.
                    // The third argument is built by V.b_2.b from the key 1356013511, a new
                    // MenuScreenContent(onBack, 9) and the composer. The variant-9 branch above
                    // therefore runs inside this one, so any change to case 9 also changes what
                    // case 10 shows.
                    r_2.b(
                            CommentFooterLambdas.FOOTER_LAMBDA_0,
                            null,
                            V.b_2.b(1356013511, new MenuScreenContent(onBack, 9), composer),
                            null,
                            0.0f,
                            null,
                            null,
                            composer,
                            390);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                // The same skip test as every other case, only split over two lines.
                if ((((Number) changedArg).intValue() & 3) != 2 ||
                        !((ComposerImpl) composer).getSkipping()) {
                    // Toolbar call with this variant's title; the other arguments match case 0.
                    ReaderScreens.showReadingToolbar(
                            "设置",
                            onBack,
                            false,
                            null,
                            composer,
                            390,
                            8);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ReaderScreens.showReadingToolbar(
                            "用户中心",
                            onBack,
                            false,
                            null,
                            composer,
                            390,
                            8);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            // Reached for any variant outside 0 to 12. It renders the I0_2.h shape with
            // ContentRenderer.contentLambda, so an unexpected variant still composes content
            // instead of throwing.
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    I0_2.h(
                            onBack,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            ContentRenderer.contentLambda,
                            composer,
                            805306368,
                            510);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
