// Written for UpdateDialogContent's download bar: the progress of a downloading state as a fraction (percent / 100). Kind 9 is the only one built.
package indicators

import app.update.ProgressState

class ProgressValue(private val kind: Int, private val state: Any?) : () -> Float {
    override fun invoke(): Float = (state as ProgressState).percent / 100f
}
