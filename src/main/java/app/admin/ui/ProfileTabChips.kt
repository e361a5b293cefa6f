// Own composable missing from the first commit: AdminPanelContent(vm, userId, state), the profile's tab chips 动态/书单/书架 (ProfileContent's item; profileTabs draws the same row).
package app.admin.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.profile.ProfileTab
import app.profile.ProfileViewModel
import app.profile.UserProfileUiState

/** The chip of the tab in [state] is selected; a tap has [vm] load that tab of [userId]. */
@Composable
fun AdminPanelContent(vm: ProfileViewModel, userId: String, state: MutableState<UserProfileUiState>) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        listOf(ProfileTab.POSTS to "动态", ProfileTab.BOOKLISTS to "书单", ProfileTab.BOOKSHELF to "书架").forEach { (tab, label) ->
            FilterChip(state.value.tab == tab, { vm.selectTab(userId, tab) }, { Text(label) })
        }
    }
}
