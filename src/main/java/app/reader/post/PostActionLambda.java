/*
 * Stores a post, its liked and saved flags and seven handlers. When invoked with a Composer, it
 * replays PostActions with them in constructor order, followed by the composer and the changed
 * bits with bit 0 set.
 */
package app.reader.post;

import com.telvanix.reader.data.api.PostItem;

import kotlin.jvm.functions.Function0;
import functions.Action1;
import functions.SuspendFunction2;
import androidx.compose.runtime.Composer;
import runtime.ComposeNodeHelper;
import Y2.ComposablesKt;
import kotlin.Unit;

public final class PostActionLambda implements SuspendFunction2 {
    /**
     * The handler types differ: the fourth and seventh arguments are Function0 and the rest are
     * Action1, so the order must match the parameters of PostActions exactly.
     */
    public PostActionLambda(PostItem postItem, boolean z, boolean z2, Function0 action1, Action1 action12, Action1 action13, Function0 action14, Action1 action15, Action1 action16, int i) {
        this.post = postItem;
        this.liked = z;
        this.saved = z2;
        this.onLike = action1;
        this.onShare = action12;
        this.onReport = action13;
        this.onFollow = action14;
        this.onBlock = action15;
        this.onMore = action16;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // bit 0 is ORed into a local copy on each call; the stored changedBits stay as the caller
        // gave them.
        int changed = ComposeNodeHelper.updateChangedFlags(this.changedBits | 1);
        PostItem postItem = this.post;
        Action1 action1 = this.onBlock;
        Action1 action12 = this.onMore;
        ComposablesKt.PostActions(postItem, this.liked, this.saved, this.onLike, this.onShare, this.onReport, this.onFollow, action1, action12, composer, changed);
        return Unit.INSTANCE;
    }

    public final PostItem post;
    public final boolean liked;
    public final boolean saved;
    public final Function0 onLike;
    public final Action1 onShare;
    public final Action1 onReport;
    public final Function0 onFollow;
    public final Action1 onBlock;
    public final Action1 onMore;
    public final int changedBits;
}
