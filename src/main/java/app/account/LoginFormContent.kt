/*
 * Renders the nickname entry field and a row of two login buttons, handing all work to callback
 * objects built from the passed states. The field writes through its handler into nickname and
 * loggedIn. The first button's callback also gets the scope and settings, while the second only
 * touches loading and error.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.reader.ui2.ActionCallbackLambda
import app.reader.ui3.LoginButtonClick
import app.settings.ReaderSettingsRepository
import kotlinx.coroutines.CoroutineScope

@Composable
private fun LoginFormContent(
    nickname: MutableState<String>,
    loggedIn: MutableState<Boolean>,
    onLogin: CoroutineScope,
    settings: ReaderSettingsRepository,
    loading: MutableState<Boolean>,
    error: MutableState<Boolean>,
) {
    // The handler is remembered without keys, so it keeps the nickname and loggedIn instances from
    // the first composition.
    OutlinedTextField(
        value = nickname.value,
        onValueChange = remember { InputChangeHandler(nickname, loggedIn, 2) },
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text("请输入昵称或手机号") },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        singleLine = true,
    )
    Row(Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Keyed on onLogin and settings, so a new scope or repository rebuilds the callback; its
        // invoke is passed as the click handler.
        Button(
            onClick = remember(onLogin, settings) { ActionCallbackLambda(onLogin, settings, nickname, loggedIn, 6) }::invoke,
            modifier = Modifier.weight(1f),
        ) {
            // Reads loading, so the label recomposes whenever that state changes.
            Text(if (loading.value) "登录中" else "登录 / 注册")
        }
        // Remembered once with no weight, so this button takes its natural width and the first
        // button fills the rest.
        Button(onClick = remember { LoginButtonClick(loading, error, 9) }) { Text("微信登录") }
    }
}
