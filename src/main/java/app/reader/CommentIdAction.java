/*
 * A no-argument action that reads item's id at the moment it is invoked, passes that id to
 * callback and returns Unit.
 */
package app.reader;

import com.telvanix.reader.data.api.SegmentCommentItem;

public final class CommentIdAction implements kotlin.jvm.functions.Function0 {
    public final SegmentCommentItem item;
    public final kotlin.jvm.functions.Function1 callback;
    public final int kind;

    public CommentIdAction(kotlin.jvm.functions.Function1 callback, SegmentCommentItem item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Every kind takes the same steps, including values other than 0, 1 and 2, so kind does
        // not change what happens.
        switch (this.kind) {
            case 0:
                String id = this.item.getId();
                kotlin.jvm.functions.Function1 cb = this.callback;
                // Whatever callback returns is discarded.
                cb.invoke(id);
                return kotlin.Unit.INSTANCE;
            case 1:
                String id1 = this.item.getId();
                kotlin.jvm.functions.Function1 cb1 = this.callback;
                cb1.invoke(id1);
                return kotlin.Unit.INSTANCE;
            case 2:
                String id2 = this.item.getId();
                kotlin.jvm.functions.Function1 cb2 = this.callback;
                cb2.invoke(id2);
                return kotlin.Unit.INSTANCE;
            default:
                String id3 = this.item.getId();
                kotlin.jvm.functions.Function1 cb3 = this.callback;
                cb3.invoke(id3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
