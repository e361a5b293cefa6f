// Maps app.reader.ApiException (code) to app.remote.ApiException: the backend's HTTP-error exception.
package app.reader

typealias ApiException = app.remote.ApiException
