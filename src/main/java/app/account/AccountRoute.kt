/*
 * AccountRouteScreen keeps the account screen's states in remember and fills them from
 * AppSettingsRepository in a LaunchedEffect keyed on the reload counter. It then lays out a
 * scrolling column: the signed-in card, the server-address field and its save button, the cloud
 * sync card, the admin console button and sign-out. AuthForm is shown only while signed out. It
 * calls app.repo's login or register in a coroutine and, on success, bumps reload, so the load
 * runs again and the signed-in parts appear. AuthField is the shared single-line field.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.admin.ui.UpdateScreenContent
import app.reader.ui2.ComposableSlotLambda
import app.repo.Error
import app.ui.content.erased
import app.repo.login
import app.repo.register
import app.settings.AppSettingsRepository
import app.sync.SyncRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Route `account`: sign in or register, the signed-in card, server address, cloud sync, admin console, sign out. */
@Composable
fun AccountRouteScreen(navController: NavController) {
    // The repositories remembered below get the application context rather than the activity's.
    val context = LocalContext.current.applicationContext
    val scope = rememberCoroutineScope()
    // Remembered so each recomposition keeps one repository instance instead of building a new
    // one.
    val settings = remember { AppSettingsRepository(context) }
    val sync = remember { SyncRepository(context) }
    // These defaults show until the LaunchedEffect below overwrites them: signed out, empty
    // address, auto-sync on, no sync time.
    val loggedIn = remember { mutableStateOf(false) }
    val nickname = remember { mutableStateOf<String?>(null) }
    val role = remember { mutableStateOf<String?>(null) }
    val serverUrl = remember { mutableStateOf("") }
    val serverSaved = remember { mutableStateOf(false) }
    val lastSync = remember { mutableStateOf(0L) }
    val autoSync = remember { mutableStateOf(true) }
    val syncing = remember { mutableStateOf(false) }
    val syncMessage = remember { mutableStateOf<String?>(null) }
    val adminLoading = remember { mutableStateOf(false) }
    val adminError = remember { mutableStateOf<String?>(null) }
    // Counter used only as the effect key. Each increment, for example 0 to 1 after sign-in,
    // reruns the load below.
    val reload = remember { mutableStateOf(0) }
    val scroll = rememberScrollState()
    // Runs on first composition and again whenever reload.value changes. Sign-in and sign-out both
    // change it.
    LaunchedEffect(reload.value) {
        // Signed-in status comes only from whether a token is stored, not from the nickname.
        loggedIn.value = settings.getToken() != null
        nickname.value = settings.getUserName()
        // first() reads the role once. A later role change is seen only on the next reload.
        role.value = settings.userRoleFlow.first()
        serverUrl.value = settings.getServerUrl()
        // A throwaway state that fills loadSyncStatus's fourth parameter. Whatever it writes there
        // is never read.
        val name = mutableStateOf("")
        loadSyncStatus(settings, lastSync, autoSync, name)
    }
    // The scroll state is hoisted so the sync card's callback at the cloud sync card can animate
    // back to the top.
    Column(
        Modifier.fillMaxSize().verticalScroll(scroll).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // White cards as on the settings page: the card texts use the fixed light AppColors.
        Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = Color.White)) {
            // Role "admin" shows 管理员. Any other role, including null before loading, shows 读者.
            LoginCardContent(1, if (role.value == "admin") "管理员" else "读者", loggedIn, nickname)
        }
        // After a successful sign-in, reload reruns the load, loggedIn turns true and this form
        // leaves the composition.
        if (!loggedIn.value) {
            AuthForm { reload.value++ }
        }
        // Any edit clears serverSaved, so the save button's label goes back to its unsaved form
        // until the next save.
        OutlinedTextField(
            value = serverUrl.value,
            onValueChange = { serverUrl.value = it; serverSaved.value = false },
            modifier = Modifier.fillMaxWidth().testTag("server-url"),
            placeholder = AccountLambdas.accountLambdaServerAddress.erased(),
            singleLine = true,
        )
        // The stored address is trimmed, but the field keeps what was typed. serverSaved turns
        // true only after setServerUrl returns.
        OutlinedButton(
            onClick = { scope.launch { settings.setServerUrl(serverUrl.value.trim()); serverSaved.value = true } },
            modifier = Modifier.fillMaxWidth(),
        ) { ComposableSlotLambda(10, serverSaved.erased())(this) }
        Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = Color.White)) {
            // Gets a callback that scrolls this column to the top, plus the shared states it reads
            // and writes.
            CloudSyncCardContent(scope, sync, settings, { scope.launch { scroll.animateScrollTo(0) } }, serverUrl, loggedIn, lastSync, autoSync, syncing, syncMessage)
        }
        // Shown only when signed in and the loaded role is exactly "admin". After sign-out, the
        // reload rereads both.
        if (loggedIn.value && role.value == "admin") {
            // Disabled while adminLoading is true, so a click cannot start a second console launch
            // while one is pending.
            OutlinedButton(
                onClick = { scope.launch { openAdminConsole(settings, context, adminLoading, adminError) } },
                enabled = !adminLoading.value,
                modifier = Modifier.fillMaxWidth(),
            ) { ComposableSlotLambda(11, adminLoading.erased())(this) }
            // The error line exists only while adminError is non-null.
            adminError.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        }
        if (loggedIn.value) {
            // Sign-out bumps reload afterwards, so the effect finds no token and the signed-in
            // parts disappear.
            OutlinedButton(
                onClick = { scope.launch { settings.logout(); reload.value++ } },
                modifier = Modifier.fillMaxWidth(),
                content = logoutButton,
            )
            // erased casts the stored hint lambda to a composable function, which is then invoked
            // in place.
            AccountLambdas.accountLambdaLogoutHint.erased<@Composable () -> Unit>()()
        }
    }
}

/** Sign-in / register form; [onSignedIn] runs once the token is stored. */
@Composable
private fun AuthForm(onSignedIn: () -> Unit) {
    val scope = rememberCoroutineScope()
    // The form opens in sign-in mode. The segmented row switches it through this state.
    val mode = remember { mutableStateOf(AuthMode.LOGIN) }
    val username = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // Remembered so the row's content object is built once. It holds the mode and loading states
    // and reads their current values.
    SingleChoiceSegmentedButtonRow(content = remember { UpdateScreenContent(mode.erased(), loading.erased(), 1) }.erased())
    AuthField(username, "auth-username") { Text("用户名") }
    AuthField(password, "auth-password", AccountLambdas.accountLambdaPasswordHint.erased())
    // The email field appears only in register mode. Its text is kept if the user switches back
    // and forth.
    if (mode.value == AuthMode.REGISTER) AuthField(email, "auth-email", AccountLambdas.accountLambdaEmailLabel.erased())
    // loading and error are reset before the coroutine starts, so the button disables at once and
    // any old error vanishes.
    Button(
        onClick = {
            loading.value = true
            error.value = null
            scope.launch {
                // The mode is read when the coroutine runs. Username and email are trimmed, and
                // the password is sent as typed.
                val result = if (mode.value == AuthMode.LOGIN) login(username.value.trim(), password.value)
                else register(username.value.trim(), password.value, email.value.trim())
                // loading is cleared before branching, so the button re-enables on both failure
                // and success.
                loading.value = false
                // Only an Error result counts as failure and shows its message. Any other result
                // is treated as signed in.
                if (result is Error) error.value = result.message else onSignedIn()
            }
        },
        enabled = !loading.value,
        modifier = Modifier.fillMaxWidth().testTag("auth-submit"),
        content = remember { UpdateScreenContent(loading.erased(), mode.erased(), 2) }.erased(),
    )
    // Tagged auth-error so tests can find the failure text.
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("auth-error")) }
}

/**
 * Masking depends on the tag: only "auth-password" gets PasswordVisualTransformation, and every
 * other field shows plain text.
 */
@Composable
private fun AuthField(state: MutableState<String>, tag: String, label: @Composable () -> Unit) {
    OutlinedTextField(
        value = state.value,
        onValueChange = { state.value = it },
        modifier = Modifier.fillMaxWidth().testTag(tag),
        label = label,
        visualTransformation = if (tag == "auth-password") PasswordVisualTransformation() else VisualTransformation.None,
        singleLine = true,
    )
}
