package app.reader.community

/**
 * The result callback PostLikeAction hands to the like (kind 3): LikePostAction has already written
 * the new liked state and count into the feed, so nothing is left to do with (liked, count).
 */
class ResultCallback(private val kind: Int) : (Boolean, Int) -> Unit {
    override fun invoke(liked: Boolean, count: Int) {}
}
