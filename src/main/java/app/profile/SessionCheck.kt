/*
 * Decides whether the viewed profile belongs to the signed-in user by comparing the stored user
 * name with userId. It stores that result in loginState, then launches the profile load.
 */
package app.profile

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.settings.AppSettingsRepository
import kotlinx.coroutines.launch

class SessionCheck(private val loginState: MutableState<Boolean>, private val context: Context, private val userId: String, private val viewModel: ProfileViewModel) {
    suspend fun run() {
        val loggedIn = try {
            val appRepo = AppSettingsRepository(context.applicationContext)
            appRepo.getUserName() == userId
        } catch (e: Exception) { false }
        loginState.value = loggedIn
        viewModel.viewModelScope.launch { LoadProfileAction(viewModel, userId).run() }
    }
}
