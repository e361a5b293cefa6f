// Maps BksWrResultHandler and BooklistResultHandler (the first commit's other names of ResultToastAction, built with the same arguments) to ResultToastAction.
package app.reader.ui2

import android.content.Context
import androidx.compose.runtime.MutableState

@Suppress("UNCHECKED_CAST", "FunctionName")
fun BksWrResultHandler(context: Context, state: MutableState<*>, id: Int) = ResultToastAction(context, state, id) as (Result<Boolean>) -> Unit

@Suppress("UNCHECKED_CAST", "FunctionName")
fun BooklistResultHandler(state: MutableState<*>, context: Context, id: Int) = ResultToastAction(state, context, id) as (Result<Boolean>) -> Unit
