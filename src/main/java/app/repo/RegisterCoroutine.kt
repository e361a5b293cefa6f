/*
 * Registers a new account through the backend API, wrapped in safeRequest so thrown exceptions
 * become Error results instead of propagating.
 */
package app.repo

import com.telvanix.reader.data.api.AuthRegisterBody
import com.telvanix.reader.data.api.BackendClient

internal suspend fun register(username: String, password: String, email: String): ApiResult {
    return safeRequest {
        val response = BackendClient.api.register(AuthRegisterBody(username, password, email))
        ResponseMapper.map(response)
        // Callers get only VoidResult on success; the mapped response value is discarded.
        VoidResult
    }
}
