/*
 * Applies a changed setting: the value is written to the given MutableState at once, then a
 * coroutine in scope persists it through ReaderSettingsRepository. handler chooses the setting and
 * how p1 is cast, with any value other than 0 to 4 treated as the last boolean setting; a wrong
 * argument type throws ClassCastException before anything is written.
 */
package app.admin.ui

import androidx.compose.runtime.MutableState
import app.account.BooleanFlowCollector
import app.account.FirstFlowCollector
import app.account.SecondFlowCollector
import app.account.submitFlagCoroutine
import app.settings.ReaderSettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ValueChangeHandler(
    private val handler: Int,
    private val value: MutableState<Any?>,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val repo: ReaderSettingsRepository,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (handler) {
            0 -> {
                val v = p1 as String
                value.value = v
                scope.launch { repo.updateCheckIntervalHours(v) }
            }
            1 -> {
                val v = p1 as String
                value.value = v
                scope.launch { repo.updateSyncPrimary(v) }
            }
            2 -> {
                val v = p1 as Boolean
                value.value = v
                scope.launch(block = BooleanFlowCollector(repo, v))
            }
            3 -> {
                // Slider floats are truncated, then clamped; for example, 5.7f gives 5, 9.2f gives
                // 8 and -0.5f gives 0. Branch 4 does the same with the range 0 to 4.
                val v = (p1 as Float).toInt().coerceIn(0, 8)
                value.value = v
                // The collector receives the state holder rather than v, so it sees whatever value
                // the holder has when it runs.
                scope.launch(block = FirstFlowCollector(repo, value))
            }
            4 -> {
                val v = (p1 as Float).toInt().coerceIn(0, 4)
                value.value = v
                scope.launch(block = SecondFlowCollector(repo, value))
            }
            else -> {
                val v = p1 as Boolean
                value.value = v
                scope.launch { submitFlagCoroutine(repo, v) }
            }
        }
    }
}
