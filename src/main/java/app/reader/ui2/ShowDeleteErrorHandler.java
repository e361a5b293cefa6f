/*
 * Result callback for a delete: on failure it shows the exception's message in a toast, falling
 * back to 删除失败 when the message is null; on success it does nothing.
 */
package app.reader.ui2;

import android.content.Context;
import android.widget.Toast;

import stdlib.Result;
import kotlin.Unit;

public final class ShowDeleteErrorHandler implements kotlin.jvm.functions.Function1<Object, Unit> {
    public final Context context;

    public ShowDeleteErrorHandler(Context context) {
        this.context = context;
    }

    @Override
    public final Unit invoke(Object obj) {
        Throwable th = Result.exceptionOrNull(obj);
        if (th != null) {
            String message = th.getMessage();
            if (message == null) {
                message = "删除失败";
            }
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, message, 0).show();
        }
        return Unit.INSTANCE;
    }
}
