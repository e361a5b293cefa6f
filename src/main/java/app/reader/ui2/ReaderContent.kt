/*
 * Provides composable bodies for two call sites, chosen by kind. Kind 0 remembers a kind-0
 * MultiAction as the click handler and passes it, with a label, to I0_2.h. Kind 1 reads the
 * BookState from uiState and renders a handler and label that fit Ready, Available or other
 * states, and nothing for progress or the initial state. Each handler is kept in the composer's
 * remembered slot and rebuilt only when one of its inputs changes, so recomposition reuses the
 * same instance.
 */
package app.reader.ui2

import K.I0_2
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import bookdata.BookStateController
import app.update.Available
import bookstate.BookState
import app.update.ContentRenderer
import app.update.InitialState
import app.update.ProgressState
import app.update.Ready
import kotlinx.coroutines.CoroutineScope
import shared.SharedAction

/**
 * The constructor is private; the two public constructors fix kind and the order of the slots.
 */
class ReaderContent private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val callback: Function<*>,
    val third: Any?,
    val uiState: MutableState<*>,
) : (Composer, Int) -> Unit {

    constructor(callback: () -> Unit, uiState: MutableState<*>, context: Context, viewModel: BooklistViewModel, query: String) :
        this(0, viewModel, query, callback, context, uiState)

    constructor(scope: CoroutineScope, controller: BookStateController, action: Function1<*, *>, uiState: MutableState<*>, progress: MutableState<*>) :
        this(1, scope, controller, action, progress, uiState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 0) {
            // When the changed bits report nothing new and the composer allows skipping, the whole
            // body is skipped and the previous output is kept.
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The group keys are fixed numbers, and each start needs a matching end on every
                // path, or the composer's slot table gets out of step.
                composer.startReplaceGroup(720484209)
                val viewModel = first as BooklistViewModel
                val query = second as String
                // Non-short-circuit or is used, so every changed call runs and records its input
                // on each composition; with || the later inputs would not be recorded.
                val request = composer.changedInstance(viewModel) or composer.changed(query) or composer.changed(callback as () -> Unit) or composer.changedInstance(third as Context)
                var onClick = composer.rememberedValue()
                // Composer.Empty marks the first composition, when nothing has been remembered
                // yet.
                if (request || onClick == Composer.Empty) {
                    onClick = MultiAction(callback as () -> Unit, uiState, third as Context, viewModel, query)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                I0_2.h(onClick as () -> Unit, null, false, null, null, null, null, null, null, Defaults.buttonLabel, composer, 805306368, 510)
            }
        } else {
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val current = uiState.value as BookState
                val scope = first as CoroutineScope
                val controller = second as BookStateController
                // Each state branch opens its own keyed outer group, so switching states replaces
                // the remembered handler instead of reusing one that was built for another state.
                if (current is Ready) {
                    composer.startReplaceGroup(222318337)
                    composer.startReplaceGroup(222318936)
                    val callbacks = composer.changedInstance(scope) or composer.changedInstance(controller) or composer.changedInstance(current)
                    var remember = composer.rememberedValue()
                    if (callbacks || remember == Composer.Empty) {
                        // Calls the primary constructor with kind 9: the Ready state goes into
                        // first and the scope into second, which is the slot order MultiAction's
                        // branch 9 expects.
                        remember = MultiAction(current, scope, controller, uiState, third as MutableState<*>, 9)
                        composer.updateRememberedValue(remember)
                    }
                    composer.endReplaceGroup()
                    I0_2.h(remember as () -> Unit, null, false, null, null, null, null, null, null, ContentRenderer.readyLabel, composer, 805306368, 510)
                    composer.endReplaceGroup()
                } else if (current is Available) {
                    composer.startReplaceGroup(222322835)
                    composer.startReplaceGroup(222323434)
                    val inputs = composer.changedInstance(controller) or composer.changedInstance(current)
                    var remember = composer.rememberedValue()
                    if (inputs || remember == Composer.Empty) {
                        remember = SharedAction(controller, 21, current)
                        composer.updateRememberedValue(remember)
                    }
                    composer.endReplaceGroup()
                    I0_2.h(remember as () -> Unit, null, false, null, null, null, null, null, null, ContentRenderer.availableLabel, composer, 805306368, 510)
                    composer.endReplaceGroup()
                } else if (current !is ProgressState && current != InitialState) {
                    composer.startReplaceGroup(222330744)
                    composer.startReplaceGroup(222331343)
                    val inputs = composer.changedInstance(scope) or composer.changed(callback as Function1<*, *>) or composer.changedInstance(controller)
                    var remember = composer.rememberedValue()
                    if (inputs || remember == Composer.Empty) {
                        // Kind 10 has no branch of its own in MultiAction and is handled by its
                        // else branch.
                        remember = MultiAction(scope, callback, controller, uiState, third as MutableState<*>, 10)
                        composer.updateRememberedValue(remember)
                    }
                    composer.endReplaceGroup()
                    I0_2.h(remember as () -> Unit, null, false, null, null, null, null, null, null, ContentRenderer.fallbackLabel, composer, 805306368, 510)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(222329702)
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
