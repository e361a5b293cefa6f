package app.datastore

import android.content.Context

/**
 * 默认的迁移提供者：不提供任何迁移，返回空列表。
 */
val NoOpContextAction: (Context) -> List<Any?> = { emptyList() }
