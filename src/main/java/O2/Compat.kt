// Maps renamed kotlinx-coroutines channel names of package O2: e_2 = Channel (j(cause, cancel) = close or cancel with the cause, d() = tryReceive's element or null), k_2 = ChannelResult.Failed.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package O2

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult

typealias e_2 = Channel<Any?>
internal typealias k_2 = ChannelResult.Failed

fun e_2.j(cause: Throwable?, cancel: Boolean): Boolean =
    if (cancel) { cancel(cause as? CancellationException ?: CancellationException(null, cause)); true } else close(cause)

fun e_2.d(): Any? = tryReceive().getOrNull()
