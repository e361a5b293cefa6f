/*
 * Function0 bound to a post and a one-argument callback; each call reads an id from the post and
 * hands it to the callback.
 */
package app.reader.post;

import com.telvanix.reader.data.api.PostItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

// Passes the post author's id (index 0) or the post id to the callback.
public final class PostIdCallback implements Function0 {
    /**
     * Only index 0 selects the author id; every other value, negative ones included, falls through
     * to the post id.
     */
    public PostIdCallback(Function1 action1, PostItem postItem, int i) {
        this.index = i;
        this.callback = action1;
        this.post = postItem;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                String authorId2 = this.post.getAuthor().getId();
                this.callback.invoke(authorId2);
                return Unit.INSTANCE;
            default:
                String postId2 = this.post.getId();
                this.callback.invoke(postId2);
                return Unit.INSTANCE;
        }
    }

    public final int index;
    public final Function1 callback;
    public final PostItem post;
}
