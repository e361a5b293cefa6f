// Written for UpdateDialogContent's button (ClickAction kind 5): its label, guess: 关闭 (ActionButtonContent's close label, as ContentRenderer.contentLambda).
package dialogs;

public abstract class DialogContents {
    public static final V.a_2 buttonLabel = app.update.ContentRenderer.contentLambda;
}
