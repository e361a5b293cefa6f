/*
 * Runs once as a suspend block. When the user is logged in, it calls BooklistApi.getBooklists with
 * "mine" and 1 and writes the returned booklists into myBooklistsState; otherwise it ends without
 * a request. The state field records that the call was made, so a resume goes straight to handling
 * the result.
 */
package app.reader.detail

import app.booklist.BooklistApi
import N.*
import r2.d

import com.telvanix.reader.data.api.BooklistListResponse
import com.telvanix.reader.data.api.BooklistSummary

/** Lädt bei angemeldetem Nutzer die eigenen Buchlisten und legt sie in [myBooklistsState] ab. */
@Suppress("UNCHECKED_CAST")
class MyBooklistsLoader(
    val isLoggedIn: N.e0_2,
    val myBooklistsState: N.e0_2,
    continuation: v2.d_2<*>?,
) : x2.i_2(2, continuation as v2.d_2<Any?>?), D2.e_2 {
    var state: Int = 0

    override fun create(obj: Any?, completion: v2.d_2<*>): v2.d_2<Unit> =
        MyBooklistsLoader(isLoggedIn, myBooklistsState, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as v2.d_2<*>) as MyBooklistsLoader).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = w2.a_2.COROUTINE_SUSPENDED
        val response: Any?
        if (this.state != 0) {
            if (this.state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Y2.a_2.z0(result)
            // On resume, the result is cast to r2.n_2 and its d field becomes the response.
            response = (result as r2.n_2).d
        } else {
            Y2.a_2.z0(result)
            if (!(isLoggedIn.getValue() as Boolean)) {
                return Unit
            }
            val api = BooklistApi
            // state is set to 1 before the call so that, if the call returns COROUTINE_SUSPENDED,
            // the resume enters the other branch; any state other than 0 or 1 throws.
            this.state = 1
            val fetched = api.getBooklists("mine", 1, this)
            if (fetched === suspended) {
                return suspended
            }
            response = fetched
        }
        // Fehlschläge lassen die bisherige Liste unverändert
        if (response !is r2.m_2) {
            val booklists: List<BooklistSummary> = (response as BooklistListResponse).booklists
            myBooklistsState.setValue(booklists)
        }
        return Unit
    }
}
