package app.remote

import app.repo.ResponseMapper
import retrofit2.HttpException
import retrofit2.Response

/** A non-2xx answer from the backend; [code] is the HTTP status (401, 403, …). */
class ApiException(response: Response<*>) : HttpException(response) {
    val code: Int get() = code()

    /** A plain exception with the server's message for this failure. */
    fun toException(): Exception = Exception(ResponseMapper.toMessage(code, this))
}
