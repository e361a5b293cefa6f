/*
 * Action1 adapter that turns a raw value into a settings update and forwards it to the wrapped
 * action; kind picks both the expected input type and the kind of update.
 */
package app.reader;

import kotlin.Unit;
import functions.Action1;

public final class ValueAdapter implements Action1 {
    public final Action1 action;
    public final int kind;

    public ValueAdapter(int kind, Action1 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.kind;
        switch (i) {
            // Kinds 0 to 4 expect a Boolean and send a FlagUpdate. Kind 0 sends 4 and kind 4 sends
            // 0, while kinds 1 to 3 send their own number.
            case 0:
                this.action.invoke(new FlagUpdate(((Boolean) value).booleanValue(), 4));
                break;
            case 1:
                this.action.invoke(new FlagUpdate(((Boolean) value).booleanValue(), 1));
                break;
            case 2:
                this.action.invoke(new FlagUpdate(((Boolean) value).booleanValue(), 2));
                break;
            case 3:
                this.action.invoke(new FlagUpdate(((Boolean) value).booleanValue(), 3));
                break;
            case 4:
                this.action.invoke(new FlagUpdate(((Boolean) value).booleanValue(), 0));
                break;
            case 5:
                // Kind 5 and every other kind expect a Float, sending index 0 and 1 respectively.
                // A value of the wrong boxed type throws ClassCastException.
                this.action.invoke(new SettingsCopier(((Float) value).floatValue(), 0));
                break;
            default:
                this.action.invoke(new SettingsCopier(((Float) value).floatValue(), 1));
        }
        return Unit.INSTANCE;
    }
}
