/*
 * One no-argument action object that chooses its behavior from an integer kind and casts its two
 * untyped inputs to whatever that kind needs. Each caller must pair the kind with matching
 * argument types, or the cast throws ClassCastException when invoke runs. Most kinds either pass
 * an id from a data object to a callback or store an object in a state holder. The argument order
 * is not uniform: kinds 2 and 4 take the state holder as first, while kind 1 takes it as second.
 * Any kind above 11 or below 0 falls to the paragraph comment branch.
 */
package app.reader.ui2

import androidx.compose.runtime.MutableState
import com.telvanix.reader.data.api.AdminBookDto
import com.telvanix.reader.data.api.BookSegmentCommentItem
import com.telvanix.reader.data.api.BooklistItemDto
import com.telvanix.reader.data.api.CharacterDto
import com.telvanix.reader.data.api.LeaderboardEntry
import com.telvanix.reader.data.api.PostItem
import com.telvanix.reader.data.api.UserBookshelfItem
import app.bookshelf.BookEntity
import app.reader.ReaderCommentViewModel
import app.reader.SearchMatch
import app.admin.ui2.FollowState
import kotlinx.coroutines.flow.update
import java.io.IOException
import k3.a

class DispatchAction(
    private val type: Int,
    private val first: Any,
    private val second: Any,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            // BooklistItemsContent builds kind 0 for a row click, with the item first and the
            // click callback second.
            0 -> (second as (String?) -> Unit)(
                (first as BooklistItemDto).bookId,
            )
            // Kind 1 is the row's long click; it stores the pressed item in the shared holder.
            1 -> (second as MutableState<BooklistItemDto?>).value = first as BooklistItemDto
            2 -> {
                val entity = second as BookEntity
                val state = first as MutableState<BookEntity?>
                state.value = entity
            }
            3 -> (second as (String?) -> Unit)(
                (first as LeaderboardEntry).bookId,
            )
            4 -> (first as MutableState<String?>).value = (second as PostItem).id
            5 -> {
                (second as FollowState).uiState.update {
                    it.copy(
                        editing = first as AdminBookDto,
                    )
                }
            }
            6 -> {
                val book = first as AdminBookDto
                (second as (String?, String?) -> Unit)(
                    book.bookSourceId,
                    book.bookId,
                )
            }
            7 -> (second as (AdminBookDto) -> Unit)(first as AdminBookDto)
            8 -> (second as (String?) -> Unit)(
                (first as CharacterDto).id,
            )
            9 -> {
                val connection = first as k3.m_2
                val reader = second as k3.q_2
                // Read frames until the stream ends, then close the connection with the resulting codes.
                var connectionErrorCode = 3
                var streamErrorCode = 3
                var errorException: IOException? = null
                try {
                    // The first call passes true and must return true; otherwise the IOException
                    // thrown here is handled by the catch block below, like any read failure.
                    if (!reader.a(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    // The body is empty because each call does its own work; the loop ends only
                    // when a call returns false.
                    while (reader.a(false, this)) {
                    }
                    connectionErrorCode = 1
                    streamErrorCode = 9
                } catch (e: IOException) {
                    errorException = e
                    connectionErrorCode = 2
                    streamErrorCode = 2
                } finally {
                    // The finally block runs on every exit, so connection.a always receives the
                    // final codes and e3.b_2.d always receives the reader, even while a non-IO
                    // exception is propagating.
                    connection.a(connectionErrorCode, streamErrorCode, errorException)
                    e3.b_2.d(reader)
                }
            }
            10 -> {
                val book = first as UserBookshelfItem
                (second as (String?) -> Unit).invoke(book.bookId)
            }
            11 -> (second as (SearchMatch) -> Unit)(first as SearchMatch)
            else -> {
                (second as ReaderCommentViewModel).showParagraphComments(
                    (first as BookSegmentCommentItem).chapterId ?: "",
                    (first as BookSegmentCommentItem).quotedText ?: "",
                    (first as BookSegmentCommentItem).paragraphIndex ?: 0,
                )
            }
        }
    }
}
