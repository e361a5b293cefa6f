/*
 * Suspending block that reports ad.id through BackendCalls.reportClick when run; the scope is
 * ignored.
 */
package app.reader.detail

import com.telvanix.reader.data.api.AdCreativeDto
import kotlinx.coroutines.CoroutineScope
import app.remote.BackendCalls

/**
 * 上报广告点击。
 */
class AdClickSuspend(
    val ad: AdCreativeDto,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        BackendCalls.reportClick(ad.id)
    }
}
