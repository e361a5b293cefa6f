package app.admin.ui2;

import N.e0_2;

import com.telvanix.reader.data.api.AdminBookDto;

/**
 * Writes a new AdminBookDto for bookId into bookState, then selects that id on onSaved. It runs to
 * completion without suspending.
 */
public final class SaveBookCoroutine extends x2.i_2 implements D2.e_2 {
    public final CharacterAdminViewModel onSaved;
    public final String bookId;
    public final String bookName;
    public final e0_2 bookState;

        public SaveBookCoroutine(final String bookId, final String bookName, final CharacterAdminViewModel onSaved, final e0_2 bookState, final v2.d_2 completion) {
                super(2, completion);
                this.bookId = bookId;
                this.bookName = bookName;
                this.onSaved = onSaved;
                this.bookState = bookState;
        }

        @Override
        public final v2.d_2 create(final Object obj, final v2.d_2 completion) {
                return new SaveBookCoroutine(bookId, bookName, onSaved, bookState, completion);
        }

        @Override
        public final Object invoke(final Object scope, final Object completion) {
                return ((SaveBookCoroutine)create(scope, (v2.d_2) completion)).invokeSuspend(r2.A_2.a);
        }

        @Override
        public final Object invokeSuspend(final Object result) {
                w2.a_2 coroutineSuspended = w2.a_2.COROUTINE_SUSPENDED;
                Y2.a_2.z0(result);
                String targetBookId = bookId;
                // When J2.l_2.b0 holds for bookId, nothing is written or selected.
                if (!J2.l_2.b0(targetBookId)) {
                        String str = bookName;
                        // A name for which the same check holds is stored as "main".
                        if (J2.l_2.b0(str)) {
                                str = "main";
                        }
                        AdminBookDto selectedOrUpdated = new AdminBookDto(str, targetBookId, null, null, null, 0, 0, 0, 0, false, 1020, null);
                        // bookState holds the new DTO before selectBook is called.
                        bookState.setValue(selectedOrUpdated);
                        onSaved.selectBook(targetBookId);
                }
                return r2.A_2.a;
        }
}
