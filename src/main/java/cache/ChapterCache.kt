// cache.ChapterCache (UpdateDialogContent): the update server's build info, app.data.ChapterCache.
package cache

typealias ChapterCache = app.data.ChapterCache
