/*
 * Defines four shared V.a_2 constants, each pairing a fixed number with a CommentButtonFactory or
 * CommentAction instance and false. ACTION_8 supplies the "覆盖" label and ACTION_9 the "滚动" label.
 */
package app.reader;

public abstract class CommentDialogLambdas {
    public static final V.a_2 DIALOG_LAMBDA_0 = new V.a_2(-714057165, CommentButtonFactory.ALLOW_12, false);
    public static final V.a_2 DIALOG_LAMBDA_1 = new V.a_2(-603957846, CommentButtonFactory.ALLOW_5, false);
    public static final V.a_2 DIALOG_LAMBDA_2 = new V.a_2(1262085326, CommentAction.ACTION_8, false);
    public static final V.a_2 DIALOG_LAMBDA_3 = new V.a_2(-1370679035, CommentAction.ACTION_9, false);
}
