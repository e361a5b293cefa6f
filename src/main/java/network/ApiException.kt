// Maps network.ApiException{statusCode} to app.remote.ApiException{code}: the same HTTP-error exception.
package network

typealias ApiException = app.remote.ApiException

val ApiException.statusCode: Int get() = code
