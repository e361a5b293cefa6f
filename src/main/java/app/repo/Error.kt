/*
 * Failed ApiResult that carries a user-facing message describing the failure.
 */
package app.repo

internal data class Error(
    val message: String
) : ApiResult()
