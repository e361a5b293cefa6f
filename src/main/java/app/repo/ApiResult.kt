package app.repo

/** Outcome of a login/register request: [VoidResult] on success, [Error] with a message otherwise. */
internal sealed class ApiResult

/** Success without a value. */
internal object VoidResult : ApiResult()
