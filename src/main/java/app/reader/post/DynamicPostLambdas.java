/*
 * Draws one fixed piece of content, chosen by kind: either an icon with a label or a line of text.
 * Each of the 27 static instances is wrapped by a constant in DynamicComposeSingletons. invoke
 * switches on the kind, and every branch casts the first argument to Composer and reads the second
 * as a Number. It then either draws its content or, when the low two bits of that number are 2 and
 * the composer reports skipping, jumps to the end of the group. Several kinds draw identical
 * content, so changing one case leaves its twin as it was.
 */
package app.reader.post;

import actionicons.PostIcons;
import actionicons.ReportIcons;
import kotlin.Unit;
import editicons.EditSearchIcons;
import functions.SuspendFunction2;
import icons.DimensionUtils;
import app.input.AppHolder;
import material.IconWithLabel;
import material.TitleText;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import theme.AppColors;

/**
 * 动态、帖子详情与广场页面中不带参数的可组合内容。
 * 按 {@link #kind} 分派，每种显示一个图标或一段文字；可跳过时直接跳到组末尾。
 */
public final class DynamicPostLambdas implements SuspendFunction2 {

    /**
     * Fixed at construction. Values 0 to 25 select the matching case; every other value, including
     * 26 and anything out of range, falls to the search icon branch.
     */
    public final int kind;

    /**
     * The constructor is public, so code can create further instances with any int; they share the
     * same switch as the singletons below.
     */
    public DynamicPostLambdas(int kind) { this.kind = kind; }

    /**
     * Kinds run from 0 to 26, each value used once. A new instance with kind 27 and no matching
     * case would draw the search icon, because the default branch catches it.
     */
    public static final DynamicPostLambdas readSuccessItem = new DynamicPostLambdas(0);
    public static final DynamicPostLambdas deleteDynamicItem = new DynamicPostLambdas(1);
    public static final DynamicPostLambdas confirmDeleteDynamicItem = new DynamicPostLambdas(2);
    public static final DynamicPostLambdas closeItem = new DynamicPostLambdas(3);
    public static final DynamicPostLambdas bodyItem = new DynamicPostLambdas(4);
    public static final DynamicPostLambdas shareReadingItem = new DynamicPostLambdas(5);
    public static final DynamicPostLambdas imageLinkItem = new DynamicPostLambdas(6);
    public static final DynamicPostLambdas imageLinkHintItem = new DynamicPostLambdas(7);
    public static final DynamicPostLambdas closeDialogItem = new DynamicPostLambdas(8);
    /**
     * publishItem has kind 9, so it draws the 发帖 icon even though publishLambda is declared second
     * in DynamicComposeSingletons.
     */
    public static final DynamicPostLambdas publishItem = new DynamicPostLambdas(9);
    public static final DynamicPostLambdas bodyEditItem = new DynamicPostLambdas(10);
    public static final DynamicPostLambdas shareEditItem = new DynamicPostLambdas(11);
    public static final DynamicPostLambdas imageLinkEditItem = new DynamicPostLambdas(12);
    public static final DynamicPostLambdas imageLinkHintEditItem = new DynamicPostLambdas(13);
    public static final DynamicPostLambdas editDynamicItem = new DynamicPostLambdas(14);
    public static final DynamicPostLambdas deleteDynamicMenuItem = new DynamicPostLambdas(15);
    public static final DynamicPostLambdas reportItem = new DynamicPostLambdas(16);
    public static final DynamicPostLambdas closeMenuItem = new DynamicPostLambdas(17);
    /**
     * squareItem has kind 18, so it draws the 广场 text.
     */
    public static final DynamicPostLambdas squareItem = new DynamicPostLambdas(18);
    public static final DynamicPostLambdas commentHintItem = new DynamicPostLambdas(19);
    public static final DynamicPostLambdas deleteCommentItem = new DynamicPostLambdas(20);
    public static final DynamicPostLambdas confirmDeleteCommentItem = new DynamicPostLambdas(21);
    public static final DynamicPostLambdas followItem = new DynamicPostLambdas(22);
    public static final DynamicPostLambdas hotItem = new DynamicPostLambdas(23);
    public static final DynamicPostLambdas allTopicsItem = new DynamicPostLambdas(24);
    public static final DynamicPostLambdas searchBodyItem = new DynamicPostLambdas(25);
    /**
     * searchItem is the only instance with kind 26. No case names 26, so it is drawn by the
     * default branch.
     */
    public static final DynamicPostLambdas searchItem = new DynamicPostLambdas(26);

    /**
     * Unlike BooklistSummaryLambda, CardVariantLambda and DynamicEditorLambda, this uses the
     * incoming number to decide whether to skip, rather than passing stored flags on.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Every branch yields Unit.INSTANCE, so the returned value never depends on kind.
        return switch (kind) {
            // 阅读成就图标
            case 0 -> {
                // A ClassCastException here means the first argument was not a Composer.
                Composer c = (Composer) arg1;
                // Read through Number, so any boxed numeric type is accepted; a null second
                // argument throws when unboxed.
                int changed = ((Number) arg2).intValue();
                // Assigned only inside the condition, once the low two bits are known to equal 2.
                // The else branch runs only after that assignment, so impl is always set when
                // skipToGroupEnd is called.
                ComposerImpl impl;
                // For example, changed 6 gives 6 & 3 = 2, so getSkipping decides, and true leads
                // to the skip. Changed 1 gives 1 and changed 3 gives 3, and both draw at once
                // without calling getSkipping or casting. The cast happens only when the low bits
                // equal 2, so in that case the composer must be a ComposerImpl.
                if ((changed & 3) != 2 || !(impl = (ComposerImpl) c).getSkipping()) {
                    // Every icon case passes the label second, null third, and 3120, 4 after the
                    // composer; only the icon, label and colour differ between them.
                    IconWithLabel.show(DimensionUtils.readSuccessIcon(), "阅读成就", null, AppColors.textPrimary, c, 3120, 4);
                } else {
                    // Nothing is drawn on this path; the composer moves past the group's content.
                    impl.skipToGroupEnd();
                }
                // Reached on both the drawing path and the skipping path.
                yield Unit.INSTANCE;
            }
            // 删除动态
            case 1 -> {
                Composer c = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                ComposerImpl impl;
                if ((changed & 3) != 2 || !(impl = (ComposerImpl) c).getSkipping()) {
                    // Kind 1 shows 删除动态 as text in textPrimary, while kind 15 shows the same words
                    // as an icon label in the error colour.
                    TitleText.create("删除动态", null,
                            AppColors.textPrimary, 0L, null,
                            null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, c, 390,
                            0, 131066);
                } else {
                    impl.skipToGroupEnd();
                }
                yield Unit.INSTANCE;
            }
            // 确认删除动态
            case 2 -> {
                Composer c = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                ComposerImpl impl;
                if ((changed & 3) != 2 || !(impl = (ComposerImpl) c).getSkipping()) {
                    // Kinds 2 and 21 are the two confirmation texts; both use textSecondary with
                    // 390 and 131066.
                    TitleText.create("确定删除这条动态吗？此操作不可恢复（含其全部评论）。", null,
                            AppColors.textSecondary, 0L, null,
                            null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, c, 390,
                            0, 131066);
                } else {
                    impl.skipToGroupEnd();
                }
                yield Unit.INSTANCE;
            }
            // 关闭图标
            case 3 -> {
                Composer c = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                ComposerImpl impl;
                if ((changed & 3) != 2 || !(impl = (ComposerImpl) c).getSkipping()) {
                    // Kinds 3, 8 and 17 make this same call, so each close constant in
                    // DynamicComposeSingletons draws identical content under a different key.
                    IconWithLabel.show(DimensionUtils.closeIcon(), "关闭", null, AppColors.textPrimary, c, 3120, 4);
                } else {
                    impl.skipToGroupEnd();
                }
                yield Unit.INSTANCE;
            }
            // 正文
            case 4 -> {
                Composer c = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                ComposerImpl impl;
                if ((changed & 3) != 2 || !(impl = (ComposerImpl) c).getSkipping()) {
                    // In this switch, a text case that passes a colour always uses 390 and 131066
                    // after the composer. A case that passes 0 in the colour slot always uses 6
                    // and 131070.
                    TitleText.create("正文", null,
                            0, 0, null,
                            null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, c, 6,
                            0, 131070);
                } else {
                    // The same skip pattern is repeated in all 27 branches, so a change to the
                    // skip rule has to be made in each one.
                    impl.skipToGroupEnd();
                }
                yield Unit.INSTANCE;
            }
            // 分享你的读书心得…
            case 5 -> {
                Composer c = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                ComposerImpl impl;
                if ((changed & 3) != 2 || !(impl = (ComposerImpl) c).getSkipping()) {
                    // Same call as kind 11; changing one leaves the other as it is.
                    TitleText.create("分享你的读书心得…", null,
                            AppColors.textSecondary, 0L, null,
                            null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, c, 390,
                            0, 131066);
                } else {
                    impl.skipToGroupEnd();
                }
                yield Unit.INSTANCE;
            }
            // 配图链接
            case 6 -> {
                Composer c = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                ComposerImpl impl;
                if ((changed & 3) != 2 || !(impl = (ComposerImpl) c).getSkipping()) {
                    // Same call as kind 12, uncoloured like kind 4.
                    TitleText.create("配图链接", null,
                            0, 0, null,
                            null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, c, 6,
                            0, 131070);
                } else {
                    impl.skipToGroupEnd();
                }
                yield Unit.INSTANCE;
            }
            // 可选，每行一个图片链接(http/https)
            case 7 -> {
                Composer c = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                ComposerImpl impl;
                if ((changed & 3) != 2 || !(impl = (ComposerImpl) c).getSkipping()) {
                    // Same text and colour as kind 13.
                    TitleText.create("可选，每行一个图片链接(http/https)", null,
                            AppColors.textSecondary, 0L, null,
                            null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, c, 390,
                            0, 131066);
                } else {
                    impl.skipToGroupEnd();
                }
                yield Unit.INSTANCE;
            }
            // 关闭
            case 8 -> {
                Composer c = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                ComposerImpl impl;
                if ((changed & 3) != 2 || !(impl = (ComposerImpl) c).getSkipping()) {
                    // Identical to kinds 3 and 17.
                    IconWithLabel.show(DimensionUtils.closeIcon(), "关闭", null, AppColors.textPrimary, c, 3120, 4);
                } else {
                    impl.skipToGroupEnd();
                }
                yield Unit.INSTANCE;
            }
            // 发帖
            case 9 -> {
                Composer c = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                ComposerImpl impl;
                if ((changed & 3) != 2 || !(impl = (ComposerImpl) c).getSkipping()) {
                    // The only case that takes its icon from PostIcons.
                    IconWithLabel.show(PostIcons.postIcon(), "发帖", null, AppColors.textPrimary, c, 3120, 4);
                } else {
                    impl.skipToGroupEnd();
                }
                yield Unit.INSTANCE;
            }
            // 正文
            case 10 -> {
                Composer c = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                ComposerImpl impl;
                if ((changed & 3) != 2 || !(impl = (ComposerImpl) c).getSkipping()) {
                    // Same as kind 4; bodyLambda and bodyEditLambda reach these two cases.
                    TitleText.create("正文", null,
                            0, 0, null,
                            null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, c, 6,
                            0, 131070);
                } else {
                    impl.skipToGroupEnd();
                }
                yield Unit.INSTANCE;
            }
            // 分享你的读书心得…
            case 11 -> {
                Composer c = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                ComposerImpl impl;
                if ((changed & 3) != 2 || !(impl = (ComposerImpl) c).getSkipping()) {
                    // Same as kind 5.
                    TitleText.create("分享你的读书心得…", null,
                            AppColors.textSecondary, 0L, null,
                            null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, c, 390,
                            0, 131066);
                } else {
                    impl.skipToGroupEnd();
                }
                yield Unit.INSTANCE;
            }
            // 配图链接
            case 12 -> {
                Composer c = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                ComposerImpl impl;
                if ((changed & 3) != 2 || !(impl = (ComposerImpl) c).getSkipping()) {
                    // Same as kind 6.
                    TitleText.create("配图链接", null,
                            0, 0, null,
                            null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, c, 6,
                            0, 131070);
                } else {
                    impl.skipToGroupEnd();
                }
                yield Unit.INSTANCE;
            }
            // 可选，每行一个图片链接(http/https)
            case 13 -> {
                Composer c = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                ComposerImpl impl;
                if ((changed & 3) != 2 || !(impl = (ComposerImpl) c).getSkipping()) {
                    // Same as kind 7.
                    TitleText.create("可选，每行一个图片链接(http/https)", null,
                            AppColors.textSecondary, 0L, null,
                            null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, c, 390,
                            0, 131066);
                } else {
                    impl.skipToGroupEnd();
                }
                yield Unit.INSTANCE;
            }
            // 编辑动态图标
            case 14 -> {
                Composer c = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                ComposerImpl impl;
                if ((changed & 3) != 2 || !(impl = (ComposerImpl) c).getSkipping()) {
                    // EditSearchIcons supplies both this edit icon and the search icon of the
                    // default branch.
                    IconWithLabel.show(EditSearchIcons.editIcon(), "编辑动态", null, AppColors.textPrimary, c, 3120, 4);
                } else {
                    impl.skipToGroupEnd();
                }
                yield Unit.INSTANCE;
            }
            // 删除动态
            case 15 -> {
                Composer c = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                ComposerImpl impl;
                if ((changed & 3) != 2 || !(impl = (ComposerImpl) c).getSkipping()) {
                    // The only case that draws in AppColors.error instead of textPrimary, and the
                    // only one whose icon comes from AppHolder.
                    IconWithLabel.show(AppHolder.deleteIcon(), "删除动态", null, AppColors.error, c, 3120, 4);
                } else {
                    impl.skipToGroupEnd();
                }
                yield Unit.INSTANCE;
            }
            // 举报
            case 16 -> {
                Composer c = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                ComposerImpl impl;
                if ((changed & 3) != 2 || !(impl = (ComposerImpl) c).getSkipping()) {
                    // The report icon comes from ReportIcons, which no other case uses.
                    IconWithLabel.show(ReportIcons.reportIcon(), "举报", null, AppColors.textPrimary, c, 3120, 4);
                } else {
                    impl.skipToGroupEnd();
                }
                yield Unit.INSTANCE;
            }
            // 关闭
            case 17 -> {
                Composer c = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                ComposerImpl impl;
                if ((changed & 3) != 2 || !(impl = (ComposerImpl) c).getSkipping()) {
                    // The third copy of the close icon call, after kinds 3 and 8.
                    IconWithLabel.show(DimensionUtils.closeIcon(), "关闭", null, AppColors.textPrimary, c, 3120, 4);
                } else {
                    impl.skipToGroupEnd();
                }
                yield Unit.INSTANCE;
            }
            // 广场
            case 18 -> {
                Composer c = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                ComposerImpl impl;
                if ((changed & 3) != 2 || !(impl = (ComposerImpl) c).getSkipping()) {
                    // Kinds 18, 22, 23 and 24 are the uncoloured labels 广场, 关注, 热门 and 全部话题, each
                    // with the same trailing values.
                    TitleText.create("广场", null,
                            0, 0, null,
                            null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, c, 6,
                            0, 131070);
                } else {
                    impl.skipToGroupEnd();
                }
                yield Unit.INSTANCE;
            }
            // 说点什么…
            case 19 -> {
                Composer c = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                ComposerImpl impl;
                if ((changed & 3) != 2 || !(impl = (ComposerImpl) c).getSkipping()) {
                    // Hint text in textSecondary, drawn the same way as kinds 5 and 25.
                    TitleText.create("说点什么…", null,
                            AppColors.textSecondary, 0L, null,
                            null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, c, 390,
                            0, 131066);
                } else {
                    impl.skipToGroupEnd();
                }
                yield Unit.INSTANCE;
            }
            // 删除评论
            case 20 -> {
                Composer c = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                ComposerImpl impl;
                if ((changed & 3) != 2 || !(impl = (ComposerImpl) c).getSkipping()) {
                    // Uses textPrimary, like kind 1.
                    TitleText.create("删除评论", null,
                            AppColors.textPrimary, 0L, null,
                            null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, c, 390,
                            0, 131066);
                } else {
                    impl.skipToGroupEnd();
                }
                yield Unit.INSTANCE;
            }
            // 确定删除这条评论吗？其楼中楼也会一并删除，且不可恢复。
            case 21 -> {
                Composer c = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                ComposerImpl impl;
                if ((changed & 3) != 2 || !(impl = (ComposerImpl) c).getSkipping()) {
                    // Shown in textSecondary, like the confirmation at kind 2.
                    TitleText.create("确定删除这条评论吗？其楼中楼也会一并删除，且不可恢复。", null,
                            AppColors.textSecondary, 0L, null,
                            null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, c, 390,
                            0, 131066);
                } else {
                    impl.skipToGroupEnd();
                }
                yield Unit.INSTANCE;
            }
            // 关注
            case 22 -> {
                Composer c = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                ComposerImpl impl;
                if ((changed & 3) != 2 || !(impl = (ComposerImpl) c).getSkipping()) {
                    // Same form as kinds 18, 23 and 24.
                    TitleText.create("关注", null,
                            0, 0, null,
                            null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, c, 6,
                            0, 131070);
                } else {
                    impl.skipToGroupEnd();
                }
                yield Unit.INSTANCE;
            }
            // 热门
            case 23 -> {
                Composer c = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                ComposerImpl impl;
                if ((changed & 3) != 2 || !(impl = (ComposerImpl) c).getSkipping()) {
                    // Same form as kinds 18, 22 and 24.
                    TitleText.create("热门", null,
                            0, 0, null,
                            null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, c, 6,
                            0, 131070);
                } else {
                    impl.skipToGroupEnd();
                }
                yield Unit.INSTANCE;
            }
            // 全部话题
            case 24 -> {
                Composer c = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                ComposerImpl impl;
                if ((changed & 3) != 2 || !(impl = (ComposerImpl) c).getSkipping()) {
                    // Same form as kinds 18, 22 and 23.
                    TitleText.create("全部话题", null,
                            0, 0, null,
                            null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, c, 6,
                            0, 131070);
                } else {
                    impl.skipToGroupEnd();
                }
                yield Unit.INSTANCE;
            }
            // 搜索动态正文…
            case 25 -> {
                Composer c = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                ComposerImpl impl;
                if ((changed & 3) != 2 || !(impl = (ComposerImpl) c).getSkipping()) {
                    // Coloured textSecondary, like kind 19.
                    TitleText.create("搜索动态正文…", null,
                            AppColors.textSecondary, 0L, null,
                            null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, c, 390,
                            0, 131066);
                } else {
                    impl.skipToGroupEnd();
                }
                yield Unit.INSTANCE;
            }
            // 搜索
            default -> {
                // Catches kind 26 and any value without a case, including negatives and 27 or
                // more, so an unexpected kind draws the search icon rather than failing.
                Composer c = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                ComposerImpl impl;
                if ((changed & 3) != 2 || !(impl = (ComposerImpl) c).getSkipping()) {
                    // searchLambda in DynamicComposeSingletons wraps the instance that lands here.
                    IconWithLabel.show(EditSearchIcons.searchIcon(), "搜索", null, AppColors.textPrimary, c, 3120, 4);
                } else {
                    impl.skipToGroupEnd();
                }
                yield Unit.INSTANCE;
            }
        };
    }
}
