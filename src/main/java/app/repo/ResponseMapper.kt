package app.repo

import app.input.AppHolder
import app.settings.AppSettingsRepository
import app.sync.SyncRepository
import com.telvanix.reader.data.api.AuthResponse
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.HttpException

internal object ResponseMapper {
    /** Keeps the session of a successful sign-in (user name and token, stored and applied to the client). */
    suspend fun map(resp: AuthResponse): ApiResult {
        val token = resp.token
        if (!resp.ok || token.isNullOrEmpty()) return Error(resp.error ?: "操作失败")
        AppSettingsRepository(AppHolder.app).saveLogin(resp.username, token, resp.role)
        return VoidResult
    }

    /** Runs a cloud sync (its result is shown by the settings card, not here). */
    suspend fun sync() {
        SyncRepository(AppHolder.app).sync()
    }

    /** The server's "error" text from the body of a failed response, else the status code. */
    fun toMessage(code: Int, e: HttpException): String {
        val body = runCatching { e.response()?.errorBody()?.string() }.getOrNull()
        val error = runCatching { Json.parseToJsonElement(body!!).jsonObject["error"]?.jsonPrimitive?.content }.getOrNull()
        return error ?: "请求失败（HTTP $code）"
    }
}
