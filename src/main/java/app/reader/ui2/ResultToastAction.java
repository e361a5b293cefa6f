/*
 * Reacts to the outcome of an operation delivered as a Result. $r8$classId decides what a success
 * writes to the captured MutableState and whether a confirmation toast appears. On failure, every
 * id shows a short toast with the failure's message, or a fixed fallback text when that message is
 * null. Success is tested by the value not being a Failure, and failure by Result.a returning a
 * Throwable.
 */
package app.reader.ui2;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

import kotlin.Result.Failure;
import r2.Result;
import kotlin.Unit;

// Handles a Result: updates the state on success, shows a toast on failure.
public final class ResultToastAction implements Function1 {
    public final int $r8$classId;
    public final Context context;
    public final MutableState state;

    /**
     * The two constructors differ only in parameter order; both store the same three fields.
     */
    public ResultToastAction(MutableState mutableState, Context context, int i) {
        this.$r8$classId = i;
        this.state = mutableState;
        this.context = context;
    }

    public ResultToastAction(Context context, MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.context = context;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids 0, 1, 2, 4, 5 and the default cast the success value to Boolean, so a non-Boolean
        // success would throw ClassCastException. Id 3 does not cast.
        switch (this.$r8$classId) {
            case 0:
                Object value = Result.value(obj);
                if (!(value instanceof Failure)) {
                    ((Boolean) value).booleanValue();
                    // The Boolean's value is ignored; any success sets the state to false.
                    this.state.setValue(Boolean.FALSE);
                }
                Throwable thExceptionOrNull = Result.a(value);
                if (thExceptionOrNull != null) {
                    String message = thExceptionOrNull.getMessage();
                    if (message == null) {
                        message = "保存失败";
                    }
                    // An exception with message "timeout" shows "timeout", while one with a null
                    // message shows the fixed fallback. Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(this.context, message, 0).show();
                    break;
                }
                break;
            case 1:
                Object value2 = Result.value(obj);
                if (!(value2 instanceof Failure)) {
                    ((Boolean) value2).booleanValue();
                    // Success clears the state to null. Id 5 repeats this case with the same
                    // fallback text.
                    this.state.setValue(null);
                }
                Throwable thExceptionOrNull2 = Result.a(value2);
                if (thExceptionOrNull2 != null) {
                    String message2 = thExceptionOrNull2.getMessage();
                    if (message2 == null) {
                        message2 = "保存失败";
                    }
                    Toast.makeText(this.context, message2, 0).show();
                    break;
                }
                break;
            case 2:
                // This runs before the outcome is inspected, so the state becomes false on both
                // success and failure.
                this.state.setValue(Boolean.FALSE);
                Object value3 = Result.value(obj);
                Context context = this.context;
                if (!(value3 instanceof Failure)) {
                    ((Boolean) value3).booleanValue();
                    Toast.makeText(context, "举报已提交，感谢反馈", 0).show();
                }
                Throwable thExceptionOrNull3 = Result.a(value3);
                if (thExceptionOrNull3 != null) {
                    String message3 = thExceptionOrNull3.getMessage();
                    if (message3 == null) {
                        message3 = "举报失败";
                    }
                    Toast.makeText(context, message3, 0).show();
                    break;
                }
                break;
            case 3:
                Object value4 = Result.value(obj);
                if (!(value4 instanceof Failure)) {
                    // Any success value, Boolean or not, sets the state to true.
                    this.state.setValue(Boolean.TRUE);
                }
                Throwable thExceptionOrNull4 = Result.a(value4);
                if (thExceptionOrNull4 != null) {
                    String message4 = thExceptionOrNull4.getMessage();
                    if (message4 == null) {
                        message4 = "操作失败";
                    }
                    Toast.makeText(this.context, message4, 0).show();
                    break;
                }
                break;
            case 4:
                Object value5 = Result.value(obj);
                Context context2 = this.context;
                if (!(value5 instanceof Failure)) {
                    ((Boolean) value5).booleanValue();
                    // Success sets the state to true and shows a fixed confirmation toast, in that
                    // order.
                    this.state.setValue(Boolean.TRUE);
                    Toast.makeText(context2, "已分享到书友圈", 0).show();
                }
                Throwable thExceptionOrNull5 = Result.a(value5);
                if (thExceptionOrNull5 != null) {
                    String message5 = thExceptionOrNull5.getMessage();
                    if (message5 == null) {
                        message5 = "分享失败（需登录）";
                    }
                    Toast.makeText(context2, message5, 0).show();
                    break;
                }
                break;
            case 5:
                Object value6 = Result.value(obj);
                if (!(value6 instanceof Failure)) {
                    ((Boolean) value6).booleanValue();
                    this.state.setValue(null);
                }
                Throwable thExceptionOrNull6 = Result.a(value6);
                if (thExceptionOrNull6 != null) {
                    String message6 = thExceptionOrNull6.getMessage();
                    if (message6 == null) {
                        message6 = "保存失败";
                    }
                    Toast.makeText(this.context, message6, 0).show();
                    break;
                }
                break;
            default:
                Object value7 = Result.value(obj);
                Context context3 = this.context;
                if (!(value7 instanceof Failure)) {
                    // The state becomes true whatever the Boolean is. The Boolean only picks which
                    // confirmation text is shown: true shows the first and false the second.
                    boolean zBooleanValue = ((Boolean) value7).booleanValue();
                    this.state.setValue(Boolean.TRUE);
                    Toast.makeText(context3, zBooleanValue ? "已拉黑该用户" : "已取消拉黑", 0).show();
                }
                Throwable thExceptionOrNull7 = Result.a(value7);
                if (thExceptionOrNull7 != null) {
                    String message7 = thExceptionOrNull7.getMessage();
                    if (message7 == null) {
                        message7 = "操作失败";
                    }
                    Toast.makeText(context3, message7, 0).show();
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
