/*
 * Zero-argument callback that builds a new PageLoader from the captured repository, book id,
 * detail, chapter, int and MutableState. It hands the PageLoader, together with the captured
 * scope, to M2.D_2.s.
 */
package app.reader.detail;

import androidx.compose.runtime.MutableState;

import app.dto.BookDetailDto;
import app.dto.ChapterDto;
import app.bookshelf.BookshelfRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchLoadLambda implements Function0 {
    public final BookshelfRepository repository;
    public final MutableState state;
    public final BookDetailDto detail;
    public final int flags;
    public final ChapterDto listItem;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final String bookId;

    /**
     * Parameter names are shifted against the fields: bookId fills repository, detail fills
     * bookId, listItem fills detail, flags fills listItem, state fills flags and str fills state.
     */
    public LaunchLoadLambda(kotlinx.coroutines.CoroutineScope scope, BookshelfRepository bookId, String detail, BookDetailDto listItem, ChapterDto flags, int state, MutableState str) {
        this.scope = scope;
        this.repository = bookId;
        this.bookId = detail;
        this.detail = listItem;
        this.listItem = flags;
        this.flags = state;
        this.state = str;
    }


    @Override
    public final Object invoke() {
        // A new PageLoader is built on every call, so repeated calls never share one instance.
        M2.D_2.s(this.scope, null, null, new PageLoader(this.repository, this.bookId, this.detail, this.listItem, this.flags, this.state, null), 3);
        return Unit.INSTANCE;
    }
}
