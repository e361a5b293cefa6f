// Written for the update buttons' labels (ReaderContent, MenuScreenContent): ActionButtonContent's variants as composable lambdas,
// ready -> 安装, available -> 下载, fallback -> 检查, content (MenuScreenContent's back button) -> 关闭.
package app.update;

public abstract class ContentRenderer {
    public static final V.a_2 readyLabel = new V.a_2(-1409186921, new ActionButtonContent(1), false);
    public static final V.a_2 availableLabel = new V.a_2(-1409186920, new ActionButtonContent(0), false);
    public static final V.a_2 fallbackLabel = new V.a_2(-1409186919, new ActionButtonContent(2), false);
    public static final V.a_2 contentLambda = new V.a_2(-1409186918, new ActionButtonContent(3), false);
}
