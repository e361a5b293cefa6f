package app.data

import kotlinx.serialization.Serializable

/** What the update server says about its newest build (its version.json). */
@Serializable
data class ChapterCache(
    val versionCode: Int,
    val versionName: String,
    val notes: String = "",
    val apkUrl: String,
)
