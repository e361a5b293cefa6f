/*
 * Function2 instances, one per label, that the V.a_2 holders in this package wrap. invoke receives
 * a composer and a changed-flags Number. On the skip path it calls skipToGroupEnd. Otherwise it
 * passes that label's string, the composer and the constants 6, 0 and 131070 to N3.b. labelIndex
 * is fixed at construction, and eleven shared instances cover indices 0 to 10.
 */
package app.admin.ui2;

import K.N3;
import androidx.compose.runtime.Composer;

public final class LabelComposables implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Indices 0 to 9 reach their own switch cases, and roleNameLabel's 10 lands in default.
     * EditFieldLambdas.metadataLambda wraps titleLabel, and its roleNameLambda wraps bodyLabel.
     */
    public static final LabelComposables titleLabel = new LabelComposables(0);
    public static final LabelComposables bodyLabel = new LabelComposables(1);
    /**
     * BookFormLambdas.pageCountLambda, dateLambda, nameLabelLambda, languageLambda and sizeLambda
     * wrap authorLabel, coverUrlLabel, searchHintLabel, metadataLabel and bookNameLabel, in that
     * order.
     */
    public static final LabelComposables authorLabel = new LabelComposables(2);
    public static final LabelComposables coverUrlLabel = new LabelComposables(3);
    public static final LabelComposables searchHintLabel = new LabelComposables(4);
    public static final LabelComposables metadataLabel = new LabelComposables(5);
    public static final LabelComposables bookNameLabel = new LabelComposables(6);
    /**
     * SettingsFormLambdas.settingsLevelLambda, settingsLogoutLambda, settingsEmailLambda and
     * settingsThemeLambda wrap optionalCoverLabel, introLabel, searchLabel and roleNameLabel, in
     * that order.
     */
    public static final LabelComposables optionalCoverLabel = new LabelComposables(7);
    public static final LabelComposables introLabel = new LabelComposables(8);
    public static final LabelComposables searchLabel = new LabelComposables(9);
    public static final LabelComposables roleNameLabel = new LabelComposables(10);
    /**
     * Any int is accepted; every value outside 0 to 9 draws the default branch text, the same as
     * index 10.
     */
    public final int labelIndex;

    public LabelComposables(int labelIndex) {
        this.labelIndex = labelIndex;
    }

    // Each instance renders one fixed label text; skips when the composer allows it.
    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // Every branch has the same shape and returns kotlin.Unit.INSTANCE whether it rendered or skipped.
        // Only the string differs.
        switch (labelIndex) {
            // changed must be a Number or the cast throws. Skipping needs the low-bits test and
            // getSkipping to both hold, so changed = 10 (10 & 3 = 2) still draws the text when
            // getSkipping returns false.
            case 0:
                {
                    Composer composer = (Composer) composerObject;
                    Composer composerImpl;
                    // Skipping needs bits 0-1 of changed to equal 2. For example, changed = 6
                    // gives 6 & 3 = 2, while 0, 1 or 3 always draw the text. The cast to Composer
                    // runs only after that test passes. So composerObject must always be an Composer,
                    // and an Composer whenever the bits equal 2.
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                        // skipToGroupEnd is called on the same object that answered getSkipping,
                        // so the check and the skip always use one composer.
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Only the first argument varies between branches. The trailing 6, 0 and
                        // 131070 are the same in all eleven, so editing them in one branch would
                        // make that branch differ from the rest.
                        N3.b("标题 *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 6, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerObject;
                    Composer composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        N3.b("正文 *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 6, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerObject;
                    Composer composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        N3.b("作者", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 6, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) composerObject;
                    Composer composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        N3.b("封面 URL（http(s)）", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // Case 4's text is case 9's text plus a parenthetical, so check the index when
            // swapping searchHintLabel for searchLabel.
            case 4:
                {
                    Composer composer = (Composer) composerObject;
                    Composer composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        N3.b("输入书名搜索（留空看热门）", null, 0L,
                                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) composerObject;
                    Composer composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        N3.b("编辑书籍元数据", null, 0L, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) composerObject;
                    Composer composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        N3.b("书名", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 6, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) composerObject;
                    Composer composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        N3.b("头像 URL（可空，http(s)）", null, 0L, 0L, null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) composerObject;
                    Composer composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        N3.b("简介（可空）", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) composerObject;
                    Composer composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        N3.b("输入书名搜索", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // Reached by index 10 and by any value outside 0 to 9, so a new label needs its own
            // case placed before this default.
            default:
                {
                    Composer composer = (Composer) composerObject;
                    Composer composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        N3.b("角色名 *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 6, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
