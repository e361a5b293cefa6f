package app.plugin

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** Where plugin preference writes run. */
object ReadingCardAction {
    fun dispatcher(context: Context): CoroutineContext = Dispatchers.IO
}
