/*
 * Submit callback for a text field whose value lives in a MutableState; mode picks one of three
 * ways of handing that text to callback.
 */
package app.reader.ui2;

public final class TextActionHandler implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final kotlin.jvm.functions.Function1 callback;
    public final androidx.compose.runtime.MutableState state;

    public TextActionHandler(int i, kotlin.jvm.functions.Function1 action1, androidx.compose.runtime.MutableState mutableState) {
        this.mode = i;
        this.callback = action1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                androidx.compose.runtime.MutableState mutableState = state;
                // Passes the value exactly as stored, surrounding whitespace and empty strings
                // included.
                String text = (String) mutableState.getValue();
                callback.invoke(text);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                String text = strings.StringUtils.trim((String) state.getValue()).toString();
                // Whitespace-only input is turned into null, so "  " arrives as null and " abc "
                // as "abc".
                if (strings.StringUtils.isBlank(text)) {
                    text = null;
                }
                callback.invoke(text);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.MutableState mutableState = state;
                // Blank input is ignored entirely; otherwise the trimmed text goes to callback
                // first and the field is cleared after, so "  hi " sends "hi" and leaves "".
                if (!strings.StringUtils.isBlank((String) mutableState.getValue())) {
                    String text = strings.StringUtils.trim((String) mutableState.getValue()).toString();
                    callback.invoke(text);
                    mutableState.setValue("");
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
