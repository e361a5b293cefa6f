// Maps BooklistListContent(state, onOpen, listState, dialogState), ComposeSectionLambda kind 0's list builder, to BooklistCallbacks
// kind 1 (same arguments): the cards (ItemContentLambda 0), the card's edit keeping the id in listState and its delete the summary in
// dialogState, and the loading-more row.
package app.reader.ui2

import androidx.compose.runtime.MutableState

@Suppress("FunctionName", "UNCHECKED_CAST")
fun BooklistListContent(state: MutableState<*>, onOpen: (Any?) -> Any?, listState: MutableState<*>, dialogState: MutableState<*>) =
    BooklistCallbacks(state as MutableState<Any?>, onOpen, listState as MutableState<Any?>, dialogState as MutableState<Any?>)
