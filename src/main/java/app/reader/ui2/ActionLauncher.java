/*
 * Starts one of two background jobs when invoked as a no-argument callback: mode 0 submits a
 * booklist item through the booklist view model, and any other mode deletes a post comment. The
 * three Object fields are untyped slots whose meaning depends on mode, and invoke casts them to
 * match, so a caller must pass the types that fit the mode or the cast throws ClassCastException.
 * Both branches return Unit at once without waiting for the launched coroutine.
 */
package app.reader.ui2;

import android.content.Context;

import app.reader.post.DeleteCommentAction;
import com.telvanix.reader.data.api.BooklistItemDto;
import com.telvanix.reader.data.api.PostCommentItem;
import com.telvanix.reader.data.api.PostDetail;

public final class ActionLauncher implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * In mode 0 holds a BooklistViewModel; in every other mode it holds the PostDetail the comment
     * belongs to.
     */
    public final Object controller;
    /**
     * The String to submit in mode 0; the PostCommentItem to delete otherwise.
     */
    public final Object text;
    /**
     * A BooklistItemDto in mode 0; otherwise the Function0 handed to DeleteCommentAction as its
     * third argument.
     */
    public final Object item;
    public final Context context;

    public ActionLauncher(kotlinx.coroutines.CoroutineScope coroutineScope, Object obj, Object obj2, Object obj3, Context context, int mode) {
        this.mode = mode;
        this.scope = coroutineScope;
        this.controller = obj;
        this.text = obj2;
        this.item = obj3;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                String text = (String) this.text;
                BooklistViewModel controller = (BooklistViewModel) this.controller;
                Context context = this.context;
                BooklistItemDto item = (BooklistItemDto) this.item;
                BooklistItemSubmit submit = new BooklistItemSubmit(controller, text, item, context);
                // EmptyCoroutineContext with DEFAULT start runs the job in the scope's own context
                // and schedules it right away; the returned Job is not kept, so this callback has
                // no handle to cancel it.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, submit);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                PostDetail detail = (PostDetail) this.controller;
                Context context = this.context;
                PostCommentItem comment = (PostCommentItem) this.text;
                kotlin.jvm.functions.Function0 onDeleted = (kotlin.jvm.functions.Function0) this.item;
                DeleteCommentAction action = new DeleteCommentAction(detail, comment, onDeleted, context);
                // The DeleteCommentAction is wrapped in a lambda that ignores the scope argument
                // and forwards only the continuation to action.invoke.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> action.invoke(c));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
