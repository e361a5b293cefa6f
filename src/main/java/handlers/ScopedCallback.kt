// handlers.ScopedCallback, written for app.reader.detail.BookStatsLambda: the ad tap, as app.ui.content.ReaderActionCallback kind 4 (out of the build) does it.
package handlers

import app.reader.detail.AdClickSuspend
import com.telvanix.reader.data.api.AdCreativeDto
import kotlinx.coroutines.launch

/** Kind 4 (the only kind called): reports the click of the ad in [scope], then hands its bookId to [onOpen]. */
class ScopedCallback(
    val scope: R2.e_2,
    val kind: Int,
    val onOpen: (Any?) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(ad: Any?) {
        ad as AdCreativeDto
        scope.launch { AdClickSuspend(ad).invoke(this) }
        ad.bookId?.let { onOpen(it) }
    }
}
