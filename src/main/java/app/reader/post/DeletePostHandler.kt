/*
 * Turns a post id into a background delete: each call launches a DeletePostCoroutine2 in the held
 * scope with this handler's draft flag, state holder and context.
 */
package app.reader.post

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeletePostHandler(
    private val scope: CoroutineScope,
    private val isDraft: Boolean,
    private val viewModel: CommunityStateHolder,
    private val context: Context,
) : (String) -> Unit {
    override fun invoke(pid: String) {
        scope.launch(block = DeletePostCoroutine2(isDraft, pid, viewModel, context))
    }
}
