package app.reader.ui2

import com.telvanix.reader.data.api.BooklistDetail

/** 书单详情的页面状态。 */
data class BooklistDetailUiState(
    val detail: BooklistDetail?,
    val isLoading: Boolean,
    val error: String?,
    val accountId: String?,
) {
    /** Before the first load: the spinner shows. */
    constructor() : this(null, true, null, null)
}
