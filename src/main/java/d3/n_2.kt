// Stands in for d3.n_2 (datastore's SimpleActor, whose messageQueue is private): f = the message queue BranchMapper kind 20 drains; nothing else constructs it.
package d3

import kotlinx.coroutines.channels.Channel

class n_2(@JvmField val f: Channel<Any?>)
