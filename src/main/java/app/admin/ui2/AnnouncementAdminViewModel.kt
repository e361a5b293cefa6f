// The announcement-admin view model under the names ListItemContent kind 0 uses: it is ProfileViewModel (what ReaderActionCallback passes), and its row actions are AnnouncementSelectAction (0 edit, else delete).
package app.admin.ui2

typealias AnnouncementAdminViewModel = ProfileViewModel

typealias AnnouncementItemAction = AnnouncementSelectAction

// ListItemContent kind 1's character row action: CharacterMenuAction (0 edit, else delete).
typealias CharacterItemAction = CharacterMenuAction

// ListItemComposable's admin book owner: the book-admin view model FollowState.
typealias AdminBookViewModel = FollowState
