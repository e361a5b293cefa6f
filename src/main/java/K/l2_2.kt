// Maps K.l2_2.a (material3 RadioButton), called with an explicit composer: (selected, onClick, a Boolean the compiled call
// passes for a defaulted argument, modifier, colors, composer, $changed); null modifier / colours take the defaults.
package K

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.content.erased

object l2_2 {
    @JvmStatic
    fun a(selected: Boolean, onClick: Function0<*>?, defaulted: Boolean, modifier: Modifier?, colors: RadioButtonColors?, composer: Composer, changed: Int) {
        val radio: @Composable () -> Unit = {
            RadioButton(selected, onClick?.let { { it() } }, modifier ?: Modifier, colors = colors ?: RadioButtonDefaults.colors())
        }
        radio.erased<(Composer, Int) -> Unit>()(composer, 0)
    }
}
