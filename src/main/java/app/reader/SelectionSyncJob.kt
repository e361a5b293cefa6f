/*
 * While loading, saves in idx the id of the chapter at index pageList.d.b.g() along with
 * pageList.d.c.g(); after loading, finds that id's new index, passes it with the saved value to
 * pageList.e, then empties idx.
 */
package app.reader

import androidx.compose.runtime.MutableState as e0_2
import n.j0_2
import t.v_2
import t.y_2
import t.*

// While loading, remembers the first visible chapter and its offset;
// once loaded, scrolls back to that position and forgets it.
suspend fun selectionSyncJob(
    pageList: y_2,
    uiState: e0_2<EditorUiState>,
    idx: e0_2<Pair<String, Int>?>
) {
    if (uiState.value.isLoading) {
        val chapter =
            uiState.value.chapters.getOrNull(
                pageList.d.b.g()
            )
        // getOrNull gives null past the list's end, so null is stored and the next pass returns
        // early.
        idx.value =
            chapter?.id?.let { chapterId ->
                chapterId to
                    pageList.d.c
                        .g()
            }
        return
    }

    val sticky = idx.value ?: return
    val targetId = sticky.first
    val localIndex = sticky.second
    val chapterIndex =
        uiState.value.chapters.indexOfFirst {
            it.id == targetId
        }
    if (chapterIndex >= 0) {
        pageList.e(
            j0_2.Default,
            v_2(
                pageList,
                chapterIndex,
                localIndex,
                null
            )
        )
    }
    idx.value = null
}
