/*
 * Suspend lambda that, in one run, writes a new AdminBookDto into bookState and then asks the
 * CharacterAdminViewModel to select that book. The work happens only when J2.l_2.b0 returns false
 * for bookId. Otherwise it returns Unit with nothing changed. There is no suspension point
 * anywhere in the body.
 */
package app.admin.ui2;

import androidx.compose.runtime.MutableState;

import com.telvanix.reader.data.api.AdminBookDto;

public final class SaveBookCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CharacterAdminViewModel onSaved;
    public final String bookId;
    public final String bookName;
    public final MutableState bookState;

        public SaveBookCoroutine(final String bookId, final String bookName, final CharacterAdminViewModel onSaved, final MutableState bookState, final kotlin.coroutines.Continuation completion) {
                super(2, completion);
                this.bookId = bookId;
                this.bookName = bookName;
                this.onSaved = onSaved;
                this.bookState = bookState;
        }

        @Override
        public final kotlin.coroutines.Continuation create(final Object obj, final kotlin.coroutines.Continuation completion) {
                return new SaveBookCoroutine(bookId, bookName, onSaved, bookState, completion);
        }

        @Override
        public final Object invoke(final Object scope, final Object completion) {
                return ((SaveBookCoroutine)create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(final Object result) {
                Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                Y2.a_2.z0(result);
                String targetBookId = bookId;
                // When J2.l_2.b0 returns true for bookId, neither bookState nor onSaved is
                // touched.
                if (!J2.l_2.b0(targetBookId)) {
                        String str = bookName;
                        // A bookName for which J2.l_2.b0 returns true is replaced by the literal
                        // main, so the DTO's second field holds either the given name or main.
                        if (J2.l_2.b0(str)) {
                                str = "main";
                        }
                        // Every field apart from id and name is a constant: an empty string, two
                        // nulls, false, true, then zeros. Nothing from the earlier bookState value
                        // carries over.
                        AdminBookDto selectedOrUpdated = new AdminBookDto(targetBookId, str, "", null, null, false, true, 0, 0L, 0L);
                        // bookState is written before selectBook runs, so the new DTO is already
                        // stored when the view model call begins.
                        bookState.setValue(selectedOrUpdated);
                        onSaved.selectBook(targetBookId);
                }
                return kotlin.Unit.INSTANCE;
        }
}
