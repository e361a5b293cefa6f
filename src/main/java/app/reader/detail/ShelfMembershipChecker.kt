/*
 * Runs once as a suspend block. It first calls loadBook(slug) on the view model, then runs an
 * EXISTS query for a bookshelf row with that slug and writes the Boolean into onResult. The query
 * goes through B1.g_2.b with a new CancellationSignal. If that call returns COROUTINE_SUSPENDED,
 * the block resumes with state 1 and writes the resumed value instead.
 */
package app.reader.detail

import android.os.CancellationSignal

import data.BookshelfCallable
import B1.s
import N.*
import app.bookshelf.BookshelfRepository

/** Stößt [DetailViewModel.load] für [slug] an, prüft per Abfrage, ob der Titel im Regal steht,
 *  und meldet das Ergebnis über [onResult]. */
@Suppress("UNCHECKED_CAST")
class ShelfMembershipChecker(
    val viewModel: DetailViewModel,
    val slug: String,
    val bookshelfRepository: BookshelfRepository,
    val onResult: N.e0_2,
    continuation: v2.d_2<*>?,
) : x2.i_2(2, continuation as v2.d_2<Any?>?), D2.e_2 {
    var currentState: N.e0_2? = null
    var state: Int = 0

    override fun create(obj: Any?, completion: v2.d_2<*>): v2.d_2<Unit> =
        ShelfMembershipChecker(viewModel, slug, bookshelfRepository, onResult, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as v2.d_2<*>) as ShelfMembershipChecker).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = w2.a_2.COROUTINE_SUSPENDED
        val target: N.e0_2
        var outcome = result
        if (this.state != 0) {
            if (this.state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            target = currentState!!
            Y2.a_2.z0(outcome)
        } else {
            Y2.a_2.z0(outcome)
            viewModel.loadBook(slug)
            target = onResult
            // onResult is kept in currentState so that the resumed branch, which starts without
            // the locals, can write to it; that branch throws if currentState is null.
            currentState = target
            this.state = 1
            val dao = bookshelfRepository.dao
            val query = B1.v_2.a("SELECT EXISTS(SELECT 1 FROM bookshelf WHERE slug = ?)", 1)
            // The slug fills the single placeholder at position 1, which matches the count of 1
            // given when the query was built.
            query.s(slug, 1)
            val signal = CancellationSignal()
            val callable = BookshelfCallable(dao, query, 2)
            val queried = B1.g_2.b(dao.database, signal, callable, this)
            if (queried === suspended) {
                return suspended
            }
            outcome = queried
        }
        target.setValue(outcome as Boolean)
        return Unit
    }
}
