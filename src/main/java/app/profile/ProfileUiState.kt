// app.profile.ProfileUiState (AdminPanelContent's profileTabs): the profile screen's state, UserProfileUiState (its tab).
package app.profile

typealias ProfileUiState = UserProfileUiState
