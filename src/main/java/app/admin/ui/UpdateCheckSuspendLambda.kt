/*
 * Runs one suspending update on source, using a BookIdMatcher built from 1 and version. create
 * copies source and version into a new instance bound to the given completion, and invoke starts
 * that instance with Unit.
 */
package app.admin.ui

import annotation.BookIdMatcher
import app.settings.ReaderSettingsRepository
import app.settings.update

class UpdateCheckSuspendLambda(
    @JvmField val source: ReaderSettingsRepository,
    @JvmField val version: String,
    completion: v2.d_2<*>?,
) : x2.i_2(2, completion as v2.d_2<Any?>?), D2.e_2 {
    // Coroutine state: 0 before the call, 1 after it has been started
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: v2.d_2<*>): v2.d_2<Unit> {
        return UpdateCheckSuspendLambda(source, version, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as M2.B_2, completion as v2.d_2<*>) as UpdateCheckSuspendLambda).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = w2.a_2.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Y2.a_2.z0(result)
        } else {
            Y2.a_2.z0(result)
            val matcher = BookIdMatcher(1, version)
            // label becomes 1 before update is called, so a resume after suspension takes the
            // other branch and returns Unit instead of calling update again; any label besides 0
            // and 1 throws.
            label = 1
            if (source.update(matcher, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
