/*
 * Runs a request block and turns thrown exceptions into Error results with messages; only
 * coroutine cancellation is rethrown.
 */
package app.repo

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import t3.q_2
import t3.d

internal suspend fun safeRequest(block: suspend () -> ApiResult): ApiResult {
    return try {
        block()
    } catch (e: q_2) {
        Error(ResponseMapper.toMessage(e.d, e))
    } catch (e: IOException) {
        // Message reads roughly "network unreachable, check backend connection".
        Error("网络不可达，请检查后端连接")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Error(e.message ?: "操作失败")
    }
}
