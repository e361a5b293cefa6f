/*
 * Zero-argument callback that passes the captured view model, scope, title, two MutableStates and
 * context to ReaderScreens2.launchSend. It also passes the id of the captured booklist summary.
 */
package app.reader.detail;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.telvanix.reader.data.api.BooklistSummary;

import screens.ReaderScreens2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooklistSelectLambda implements Function0 {
    public final MutableState selectedState;
    public final BooklistSummary summary;
    public final String title;
    public final BookDetailViewModel viewModel;
    public final Context context;
    public final MutableState nameState;
    public final kotlinx.coroutines.CoroutineScope scope;


    /**
     * Parameter names do not match the fields they fill: listId becomes title, showVariants
     * becomes nameState and clipboard becomes selectedState.
     */
    public BooklistSelectLambda(BooklistSummary bookId, BookDetailViewModel viewModel, kotlinx.coroutines.CoroutineScope scope, String listId, MutableState showVariants, Context context, MutableState clipboard) {
        this.summary = bookId;
        this.viewModel = viewModel;
        this.scope = scope;
        this.title = listId;
        this.nameState = showVariants;
        this.context = context;
        this.selectedState = clipboard;
    }


    @Override 
    public final Object invoke() {
        // The summary's id is read when the callback runs, not when it is built.
        ReaderScreens2.launchSend(this.viewModel, this.scope, this.title, this.nameState, this.context, this.selectedState, this.summary.getId());
        return Unit.INSTANCE;
    }
}
