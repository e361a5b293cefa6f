/*
 * Checks the Result passed as the single argument. When Result.a yields a Throwable for it, a
 * short toast shows that Throwable's message; a success shows nothing. The two ids differ only in
 * the fixed text used when the message is null.
 */
package app.reader.ui2;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.functions.Function1;
import r2.Result;
import kotlin.Unit;

// Shows a toast when the Result holds a failure.
public final class DeleteResultToastAction implements Function1 {
    /**
     * 0 selects the first fallback text; any other value selects the second.
     */
    public final int $r8$classId;
    public final Context context;

    public DeleteResultToastAction(Context context, int i) {
        this.$r8$classId = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        Context context = this.context;
        switch (i) {
            case 0:
                Throwable thExceptionOrNull = Result.a(Result.value(obj));
                if (thExceptionOrNull != null) {
                    String message = thExceptionOrNull.getMessage();
                    if (message == null) {
                        message = "删除失败";
                    }
                    // A non-null message is shown as is, so an exception with message "timeout"
                    // produces a toast reading "timeout". Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, message, 0).show();
                    break;
                }
                break;
            default:
                Throwable thExceptionOrNull2 = Result.a(Result.value(obj));
                if (thExceptionOrNull2 != null) {
                    String message2 = thExceptionOrNull2.getMessage();
                    if (message2 == null) {
                        message2 = "操作失败";
                    }
                    Toast.makeText(context, message2, 0).show();
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
