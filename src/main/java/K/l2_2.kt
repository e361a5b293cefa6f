// Maps K.l2_2.a (material3 RadioButton), called with an explicit composer: (selected, onClick, a Boolean the compiled call
// passes for a defaulted argument, modifier, colors, composer, $changed); null modifier / colours take the defaults.
package K

import app.ui.content.drawWith
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object l2_2 {
    @JvmStatic
    fun a(selected: Boolean, onClick: Function0<*>?, defaulted: Boolean, modifier: Modifier?, colors: RadioButtonColors?, composer: Composer, changed: Int) {
        drawWith(composer) {
            RadioButton(selected, onClick?.let { { it() } }, modifier ?: Modifier, colors = colors ?: RadioButtonDefaults.colors())
        }
    }
}
