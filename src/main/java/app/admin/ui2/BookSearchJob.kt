/*
 * Runs one admin book search for the current query, clears loading, then either stores the results
 * or sets a login hint as the error.
 */
package app.admin.ui2

import androidx.compose.runtime.MutableState
import app.remote.BackendCalls
import com.telvanix.reader.data.api.AdminBookDto

internal suspend fun BookSearchJob(
    query: MutableState<String>,
    loading: MutableState<Boolean>,
    books: MutableState<List<AdminBookDto>>,
    error: MutableState<String?>,
) {
    // 空白关键字按不过滤处理
    val q = query.value
        .let { if (it.isBlank()) null else it }
    val d = BackendCalls.adminListBooks(q, 50)
    loading.value = false
    if (d.isSuccess) {
        // A success without a body gives an empty list.
        books.value = d.getOrNull()
            ?.books
            ?: emptyList()
        return
    }
    error.value = "搜索失败（请用管理员账号登录）"
}
