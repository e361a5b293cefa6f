// Written for ProfileContentLambda's list: pulling down refreshes its view model (kind 6 is the only one built).
package callbacks

import app.admin.ui.ListViewModel

class RefreshLambda(private val kind: Int, private val viewModel: ListViewModel) : () -> Any? {
    override fun invoke(): Any? = viewModel.refresh()
}
