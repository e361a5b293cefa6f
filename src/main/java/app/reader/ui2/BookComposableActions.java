/*
 * Picks one fixed string or icon for the composer, using the index that each BookComposableActions
 * holds. The shared static instances each bind one index from 0 to 23, and BookListComposables and
 * BookCommonComposables hand them to a_2 constructors. On each call, invoke first checks whether
 * it may skip, then switches on the index. Text branches pass a fixed string to N3.b. Icon
 * branches pass an icon, a content description, an optional c_2.j modifier and a colour from
 * AppColors to E0_2.a.
 */
package app.reader.ui2;

import kotlin.jvm.functions.Function2;
import F2.EditIcons;
import K.E0_2;
import K.N3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import l3.ActionIcons;
import theme.AppColors;
import app.input.AppHolder;
import kotlin.Unit;

// Each index renders one fixed text or icon used by the book list screens.
public final class BookComposableActions implements Function2 {
    /**
     * Each constant binds one index, and declaration order does not matter because invoke reads
     * only the index; deleteListActionText, declared first, is still reached through case 22.
     */
    public static final BookComposableActions deleteListActionText = new BookComposableActions(22);
    public static final BookComposableActions editListButtonIcon = new BookComposableActions(23);
    public static final BookComposableActions searchHintText = new BookComposableActions(0);
    public static final BookComposableActions editListIcon = new BookComposableActions(1);
    public static final BookComposableActions deleteListText = new BookComposableActions(2);
    public static final BookComposableActions editNoteIcon = new BookComposableActions(3);
    public static final BookComposableActions removeFromListErrorIcon = new BookComposableActions(4);
    public static final BookComposableActions removeFromListMutedIcon = new BookComposableActions(5);
    public static final BookComposableActions recommendReasonText = new BookComposableActions(6);
    public static final BookComposableActions deleteListIcon = new BookComposableActions(7);
    public static final BookComposableActions reportIcon = new BookComposableActions(8);
    public static final BookComposableActions addBookText = new BookComposableActions(9);
    public static final BookComposableActions addIcon = new BookComposableActions(10);
    public static final BookComposableActions newListIcon = new BookComposableActions(11);
    public static final BookComposableActions deleteListButtonIcon = new BookComposableActions(12);
    public static final BookComposableActions titleText = new BookComposableActions(13);
    public static final BookComposableActions descriptionText = new BookComposableActions(14);
    public static final BookComposableActions coverUrlText = new BookComposableActions(15);
    public static final BookComposableActions editTitleText = new BookComposableActions(16);
    public static final BookComposableActions editDescriptionText = new BookComposableActions(17);
    public static final BookComposableActions editCoverUrlText = new BookComposableActions(18);
    public static final BookComposableActions allTabText = new BookComposableActions(19);
    public static final BookComposableActions officialTabText = new BookComposableActions(20);
    public static final BookComposableActions mineTabText = new BookComposableActions(21);
    /**
     * Read only by the switch in invoke: each value from 0 to 22 has its own case, while 23 or any
     * other int, negatives included, falls to the default branch.
     */
    public final int index;

    /**
     * There is no range check, so new BookComposableActions(99) is accepted and later behaves
     * exactly like index 23.
     */
    public BookComposableActions(int index) {
        this.index = index;
    }

    /**
     * The composer is cast to ComposerImpl only when the low two flag bits equal 2 (for example,
     * flags 6 gives 6 & 3 = 2); otherwise only the Composer cast in the branches is needed.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Object composer = composerObject;
        // Nothing changed and the composer can skip: leave the group as it is.
        if ((((Number) changedFlags).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Each case makes exactly one call; for example, editListIcon (index 1) passes
        // EditIcons.editIcon(), the description "编辑书单", no modifier and AppColors.accent to
        // E0_2.a.
        switch (this.index) {
            case 0:
                // Cases 0, 6, 9 and 13 to 21 pass the same trailing ints 6, 0, 131070 and a 0L
                // third argument, and differ only in the string.
                N3.b("搜索书名 / 作者", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                break;
            case 1:
                E0_2.a(EditIcons.editIcon(), "编辑书单", null, AppColors.accent, (Composer) composer, 3120, 4);
                break;
            case 2:
                // Unlike the other text cases, this passes AppColors.accent as the third argument
                // with trailing ints 390, 0, 131066; case 22 repeats this call exactly, so
                // changing one leaves the other as it is.
                N3.b("删除书单", null, AppColors.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 390, 0, 131066);
                break;
            case 3:
                // Cases 3, 4 and 5 use c_2.j(Z.l_2.a, 16) with trailing ints 3504, 0, whereas
                // cases 1, 7, 8 and 11 pass null there with 3120, 4.
                E0_2.a(EditIcons.editIcon(), "编辑备注", androidx.compose.foundation.layout.c_2.j(Z.l_2.a, 16), AppColors.muted, (Composer) composer, 3504, 0);
                break;
            case 4:
                // Cases 4 and 5 pass the same icon, description and modifier and differ only in
                // colour: AppColors.error here, AppColors.muted in case 5.
                E0_2.a(AppHolder.listIcon(), "从书单移除", androidx.compose.foundation.layout.c_2.j(Z.l_2.a, 16), AppColors.error, (Composer) composer, 3504, 0);
                break;
            case 5:
                E0_2.a(AppHolder.listIcon(), "从书单移除", androidx.compose.foundation.layout.c_2.j(Z.l_2.a, 16), AppColors.muted, (Composer) composer, 3504, 0);
                break;
            case 6:
                N3.b("为什么推荐这本书？（可选）", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                break;
            case 7:
                E0_2.a(AppHolder.listIcon(), "删除书单", null, AppColors.error, (Composer) composer, 3120, 4);
                break;
            case 8:
                E0_2.a(ActionIcons.reportIcon(), "举报", null, AppColors.accent, (Composer) composer, 3120, 4);
                break;
            case 9:
                N3.b("添加书籍", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                break;
            case 10:
                // This is the only branch with a null content description and 0L in the colour
                // slot, and it has its own trailing ints 432, 8.
                E0_2.a(ActionIcons.addIcon(), (String) null, androidx.compose.foundation.layout.c_2.j(Z.l_2.a, 18), 0L, (Composer) composer, 432, 8);
                break;
            case 11:
                E0_2.a(ActionIcons.addIcon(), "新建书单", null, AppColors.accent, (Composer) composer, 3120, 4);
                break;
            case 12:
                // Uses 18 rather than 16 in c_2.j, as case 10 and the default branch also do.
                E0_2.a(AppHolder.listIcon(), "删除书单", androidx.compose.foundation.layout.c_2.j(Z.l_2.a, 18), AppColors.error, (Composer) composer, 3504, 0);
                break;
            case 13:
                N3.b("标题（必填）", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                break;
            case 14:
                N3.b("简介（可选）", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                break;
            case 15:
                N3.b("封面图链接（可选，http(s)）", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                break;
            case 16:
                // Cases 16, 17 and 18 repeat the calls of cases 13, 14 and 15 exactly, so editing
                // one of a pair does not change its twin.
                N3.b("标题（必填）", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                break;
            case 17:
                N3.b("简介（可选）", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                break;
            case 18:
                N3.b("封面图链接（可选，http(s)）", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                break;
            case 19:
                N3.b("全部", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                break;
            case 20:
                N3.b("官方", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                break;
            case 21:
                N3.b("我的", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                break;
            case 22:
                N3.b("删除书单", null, AppColors.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 390, 0, 131066);
                break;
            // Reached by index 23 (editListButtonIcon) and by any index outside 0 to 22; like case
            // 1 it passes the edit icon with "编辑书单", but with the 18 modifier and AppColors.muted.
            default:
                E0_2.a(EditIcons.editIcon(), "编辑书单", androidx.compose.foundation.layout.c_2.j(Z.l_2.a, 18), AppColors.muted, (Composer) composer, 3504, 0);
                break;
        }
        // Every path returns Unit.INSTANCE, including the early return after a skip.
        return Unit.INSTANCE;
    }
}
