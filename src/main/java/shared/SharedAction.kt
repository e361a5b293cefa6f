// Written for shared.SharedAction (ui2 ReaderContent kind 1's 下载 button, kind 21, the only kind called): starts the download of the
// update the check found (app.update.runDownload) in the controller's scope.
package shared

import app.update.Available
import app.update.runDownload
import bookdata.BookStateController
import kotlinx.coroutines.launch

class SharedAction(private val controller: BookStateController, private val kind: Int, private val value: Any?) : () -> Unit {
    override fun invoke() {
        controller.scope.launch { runDownload(controller.source, (value as Available).info, controller.state, controller.url) }
    }
}
