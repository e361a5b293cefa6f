/*
 * Logs in through the backend API and reduces any successful outcome to VoidResult; exceptions
 * become Error results via safeRequest.
 */
package app.repo

import com.telvanix.reader.data.api.AuthLoginBody
import com.telvanix.reader.data.api.BackendClient

internal suspend fun login(username: String, password: String): ApiResult {
    return safeRequest {
        val response = BackendClient.api.login(AuthLoginBody(username, password))
        ResponseMapper.map(response)
        // The mapped response is not returned, so success always yields VoidResult.
        VoidResult
    }
}
