// Own piece missing from the first commit: the content PostDetailSections hands to its buttons (kind 1) and its segmented row (kind 11).
package app.reader.sections

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.account.AccountLambdas
import app.settings.AppearanceSettings
import app.ui.content.erased
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kind 1: a level button's label ([label]; guess: the chosen level, [state] == [value], is marked ✓).
 * Kind 11: the theme-mode segments 跟随系统 / 浅色 / 深色 (as app.account.AppearanceOptions): a tap stores the mode in
 * [state] and saves it through [settings] in [scope].
 */
class SectionContent private constructor(
    private val label: String?, private val value: String?, private val scope: CoroutineScope?,
    private val settings: AppearanceSettings?, private val state: MutableState<Any?>, private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    constructor(label: String, value: String, state: MutableState<Any?>, kind: Int) : this(label, value, null, null, state, kind)
    constructor(scope: CoroutineScope, settings: AppearanceSettings, state: MutableState<Any?>, kind: Int) :
        this(null, null, scope, settings, state, kind)

    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(rowScope: Any?, composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = if (kind == 1) {
            { Text(if (state.value == value) "✓ $label" else label!!) }
        } else {
            {
                val labels = listOf(AccountLambdas.accountLambdaFollowSystem, AccountLambdas.accountLambdaLightTheme, AccountLambdas.accountLambdaDarkTheme)
                labels.forEachIndexed { mode, modeLabel ->
                    (rowScope as SingleChoiceSegmentedButtonRowScope).SegmentedButton(
                        selected = state.value == mode,
                        onClick = { state.value = mode; scope!!.launch { settings!!.setThemeMode(mode) } },
                        shape = SegmentedButtonDefaults.itemShape(mode, labels.size),
                        label = modeLabel.erased(),
                    )
                }
            }
        }
        body.erased<(Any?, Any?) -> Any?>()(composer, 0)
        return Unit
    }
}
