/*
 * Keeps one ComposableLambda for each piece of fixed content used by the dynamic, post detail and
 * square screens. Each is built once in the static initializer from an integer key, a shared
 * content instance and false. Most wrap a DynamicPostLambdas singleton, whose kind decides what is
 * drawn; the option constants wrap PostComposables members instead. Several constants show the
 * same thing through different kinds under separate keys: the three close constants wrap kinds 3,
 * 8 and 17, which all draw the close icon. The class is abstract with only static members, and its
 * last three fields are aliases or a label value rather than new wrappers.
 */
package app.reader.post;

import composition.ComposableLambda;

/**
 * 动态、帖子详情与广场页面所用可组合 lambda 的单例持有者；
 * 每个常量以固定键包装一个 lambda 实例。
 */
public abstract class DynamicComposeSingletons {

	/** 阅读成就 */
	public static final ComposableLambda readSuccessLambda =
		new ComposableLambda(1195684279, DynamicPostLambdas.readSuccessItem, false);

	/** 发帖 */
	public static final ComposableLambda publishLambda =
		new ComposableLambda(403148206, DynamicPostLambdas.publishItem, false);

	/** 广场 */
	public static final ComposableLambda squareLambda =
		new ComposableLambda(-780017617, DynamicPostLambdas.squareItem, false);

	/** 关注 */
	public static final ComposableLambda followLambda =
		new ComposableLambda(1128532824, DynamicPostLambdas.followItem, false);

	/** 热门 */
	public static final ComposableLambda hotLambda =
		new ComposableLambda(-515415945, DynamicPostLambdas.hotItem, false);

	/** 全部话题 */
	public static final ComposableLambda allTopicsLambda =
		new ComposableLambda(650901876, DynamicPostLambdas.allTopicsItem, false);

	/** 搜索动态正文… */
	public static final ComposableLambda searchBodyLambda =
		new ComposableLambda(441301517, DynamicPostLambdas.searchBodyItem, false);

	/** 搜索 */
	public static final ComposableLambda searchLambda =
		new ComposableLambda(880180844, DynamicPostLambdas.searchItem, false);

	/**
	 * Wraps PostComposables.postContentColumn instead of a DynamicPostLambdas kind. Its content is
	 * therefore defined outside the DynamicPostLambdas switch, and editing that switch does not
	 * affect it.
	 */
	public static final ComposableLambda optionLambdaA =
		new ComposableLambda(-1197873104, PostComposables.postContentColumn, false);

	/**
	 * optionLambdaB and optionLambdaD wrap two different PostComposables members, deleteAction and
	 * deleteActionAlt, each under its own key.
	 */
	public static final ComposableLambda optionLambdaB =
		new ComposableLambda(-1901084000, PostComposables.deleteAction, false);

	/**
	 * Aliased below as primaryButtonContent, so both names refer to this same wrapper object.
	 */
	public static final ComposableLambda optionLambdaC =
		new ComposableLambda(608480034, PostComposables.cancelAction, false);

	/** 删除动态 */
	public static final ComposableLambda deleteDynamicLambda =
		new ComposableLambda(-678069017, DynamicPostLambdas.deleteDynamicItem, false);

	/** 确定删除这条动态吗？此操作不可恢复（含其全部评论）。 */
	public static final ComposableLambda confirmDeleteDynamicLambda =
		new ComposableLambda(576713000, DynamicPostLambdas.confirmDeleteDynamicItem, false);

	/** 关闭 */
	public static final ComposableLambda closeLambda =
		new ComposableLambda(1166503899, DynamicPostLambdas.closeItem, false);

	/** 正文 */
	public static final ComposableLambda bodyLambda =
		new ComposableLambda(2112452030, DynamicPostLambdas.bodyItem, false);

	/** 分享你的读书心得… */
	public static final ComposableLambda shareReadingLambda =
		new ComposableLambda(1601439871, DynamicPostLambdas.shareReadingItem, false);

	/** 配图链接 */
	public static final ComposableLambda imageLinkLambda =
		new ComposableLambda(-1375957145, DynamicPostLambdas.imageLinkItem, false);

	/** 图片链接提示 */
	public static final ComposableLambda imageLinkHintLambda =
		new ComposableLambda(1462597096, DynamicPostLambdas.imageLinkHintItem, false);

	/** 关闭 */
	public static final ComposableLambda closeDialogLambda =
		new ComposableLambda(1371780307, DynamicPostLambdas.closeDialogItem, false);

	/** 正文 */
	public static final ComposableLambda bodyEditLambda =
		new ComposableLambda(89533046, DynamicPostLambdas.bodyEditItem, false);

	/** 分享你的读书心得… */
	public static final ComposableLambda shareEditLambda =
		new ComposableLambda(-304870793, DynamicPostLambdas.shareEditItem, false);

	/** 配图链接 */
	public static final ComposableLambda imageLinkEditLambda =
		new ComposableLambda(-232484001, DynamicPostLambdas.imageLinkEditItem, false);

	/** 图片链接提示 */
	public static final ComposableLambda imageLinkHintEditLambda =
		new ComposableLambda(-1297451232, DynamicPostLambdas.imageLinkHintEditItem, false);

	/** 编辑动态 */
	public static final ComposableLambda editDynamicLambda =
		new ComposableLambda(184732531, DynamicPostLambdas.editDynamicItem, false);

	/** 删除动态 */
	public static final ComposableLambda deleteDynamicMenuLambda =
		new ComposableLambda(-1018465238, DynamicPostLambdas.deleteDynamicMenuItem, false);

	/** 举报 */
	public static final ComposableLambda reportLambda =
		new ComposableLambda(357142080, DynamicPostLambdas.reportItem, false);

	/** 关闭 */
	public static final ComposableLambda closeMenuLambda =
		new ComposableLambda(-2052690199, DynamicPostLambdas.closeMenuItem, false);

	/**
	 * Static fields are assigned in text order. Any initializer placed earlier in this class that
	 * read this field would see null.
	 */
	public static final ComposableLambda optionLambdaD =
		new ComposableLambda(-347910676, PostComposables.deleteActionAlt, false);

	/**
	 * Aliased below as secondaryButtonContent.
	 */
	public static final ComposableLambda optionLambdaE =
		new ComposableLambda(-512427770, PostComposables.cancelActionAlt, false);

	/** 说点什么… */
	public static final ComposableLambda commentHintLambda =
		new ComposableLambda(1969021308, DynamicPostLambdas.commentHintItem, false);

	/**
	 * optionLambdaF and optionLambdaG wrap PostComposables.commentHeader and emptyCommentHint, so
	 * their content is defined in PostComposables.
	 */
	public static final ComposableLambda optionLambdaF =
		new ComposableLambda(-720277742, PostComposables.commentHeader, false);

	public static final ComposableLambda optionLambdaG =
		new ComposableLambda(-1260707248, PostComposables.emptyCommentHint, false);

	/** 删除评论 */
	public static final ComposableLambda deleteCommentLambda =
		new ComposableLambda(-895990293, DynamicPostLambdas.deleteCommentItem, false);

	/** 确定删除这条评论吗？其楼中楼也会一并删除，且不可恢复。 */
	public static final ComposableLambda confirmDeleteCommentLambda =
		new ComposableLambda(981278602, DynamicPostLambdas.confirmDeleteCommentItem, false);
	// ScreenContentLambda cases 3 / 4 (ResetStateAction 2 / 4 set the dialog's state false): the cancel labels (guess, notes C).
	public static final ComposableLambda primaryButtonContent = optionLambdaC;
	/**
	 * This copies the reference, not the lambda: secondaryButtonContent and optionLambdaE are one
	 * object, as are primaryButtonContent and optionLambdaC. Both aliases work only because they
	 * come after the constants they name. If moved above them, they would read null.
	 */
	public static final ComposableLambda secondaryButtonContent = optionLambdaE;
	// TitleBarLambda kind 1's TextButton (ClearAndRunAction 0 clears the flag, then runs the callback): 确定 (guess).
	public static final Object textButtonContent = app.reader.ui2.ContentLabels.CONFIRM;
}
