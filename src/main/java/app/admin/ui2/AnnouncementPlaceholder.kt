// Stand-in written for ReaderActionCallback kind 3, which only touches app.admin.ui2.announcementPlaceholder before drawing the announcement list.
package app.admin.ui2

// Guess: the announcement list's empty-list text; nothing else reads it.
val announcementPlaceholder = "暂无公告"
