/*
 * Delegates to settle on the given ControlState and suspends for as long as that call does.
 */
package app.reader

import controls.ControlState

suspend fun workerCoroutine(state: ControlState) {
    state.settle()
}
