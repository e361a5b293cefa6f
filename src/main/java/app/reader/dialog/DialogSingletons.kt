// Own pieces missing from the first commit: the crash-log row's button labels and its 查看 action (PostDetailSections' default kind, as app.account.CrashLogContent draws it).
package app.reader.dialog

import androidx.compose.runtime.MutableState
import app.ui.content.erased

object DialogSingletons {
    /** 查看: the account screen's label for the same button. */
    @JvmField val resetButtonContent: Function3<Any?, Any?, Any?, Any?> = app.account.viewButton.erased()
    /** 分享 */
    @JvmField val shareButtonContent: Function3<Any?, Any?, Any?, Any?> = app.account.shareButton.erased()
}

/** Kind 0 opens the crash-log dialog by setting [state] to true (guess from CrashLogContent's 查看). */
class DialogAction(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
