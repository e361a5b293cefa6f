// Own class missing from the first commit: InvokeAction(action, kind), a click action that runs [action] (kind 12: ReadingPanelContent's 去登录).
package app.reader.ui

class InvokeAction(private val action: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = action()
}
