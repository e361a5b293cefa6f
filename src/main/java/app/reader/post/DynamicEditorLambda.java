/*
 * Captures every argument of ResultKt.dynamicEditor plus flags. On invoke it replays that call
 * with the given composer, so the editor is drawn again with the values it was first given.
 */
package app.reader.post;

import kotlin.Unit;
import editor.ResultKt;
import kotlin.jvm.functions.Function0;
import functions.Action1;
import functions.SuspendFunction2;
import runtime.ComposeNodeHelper;
import androidx.compose.runtime.Composer;

/**
 * 以保存的参数重新调用动态编辑器可组合函数。
 */
public final class DynamicEditorLambda implements SuspendFunction2 {

    public final String title;
    public final boolean editable;
    public final String content;
    public final SquareViewModel attachments;
    public final Function0 onSave;
    public final Function0 onClose;
    public final Function0 onDelete;
    public final Action1 onChange;
    public final Action1 onSelect;
    public final int flags;

    /**
     * The order here matches the order passed to dynamicEditor. Title and content are both String,
     * and the callbacks share Function0 and Action1, so swapped arguments still compile.
     */
    public DynamicEditorLambda(String title, boolean editable, String content,
            SquareViewModel attachments, Function0 onSave, Function0 onClose,
            Function0 onDelete, Action1 onChange, Action1 onSelect, int flags) {
        this.title = title;
        this.editable = editable;
        this.content = content;
        this.attachments = attachments;
        this.onSave = onSave;
        this.onClose = onClose;
        this.onDelete = onDelete;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer c = (Composer) arg1;
        ((Integer) arg2).intValue();
        // For example, flags 8 become 9 before updateChangedFlags; only the stored flags feed this
        // value.
        int changed = ComposeNodeHelper.updateChangedFlags(this.flags | 1);
        ResultKt.dynamicEditor(title, editable, content, attachments, onSave, onClose, onDelete, onChange, onSelect, c, changed);
        return Unit.INSTANCE;
    }
}
