// Own class missing from the first commit: the holder of the announcement composables; its callers (SetStringAction) read only INSTANCE.
package app.admin.ui2

object AnnouncementUiKt
