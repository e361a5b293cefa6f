package app.reader;

import com.telvanix.reader.data.api.SegmentCommentItem;

/**
 * Passes the item's id to callback. Every kind takes the same path.
 */
public final class CommentIdAction implements D2.a_2 {
    public final SegmentCommentItem item;
    public final D2.c_2 callback;
    public final int kind;

    public CommentIdAction(D2.c_2 callback, SegmentCommentItem item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The id is read when the action runs, not when it is built.
                String id = this.item.getId();
                D2.c_2 cb = this.callback;
                cb.invoke(id);
                return r2.A_2.a;
            case 1:
                String id1 = this.item.getId();
                D2.c_2 cb1 = this.callback;
                cb1.invoke(id1);
                return r2.A_2.a;
            case 2:
                String id2 = this.item.getId();
                D2.c_2 cb2 = this.callback;
                cb2.invoke(id2);
                return r2.A_2.a;
            default:
                String id3 = this.item.getId();
                D2.c_2 cb3 = this.callback;
                cb3.invoke(id3);
                return r2.A_2.a;
        }
    }
}
