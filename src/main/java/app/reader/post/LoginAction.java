/*
 * A single Function0 type for three form actions, selected by the mode each constructor sets. Mode
 * 0 collects link lines from a text state and starts a SubmitReplyTask. Mode 1 starts a
 * CreateTagCoroutine for a non-empty trimmed name. Mode 2 checks email and password and starts a
 * LoginSubmitAction. Every launch goes through AppScope.launch on the stored scope, after the busy
 * or error states have been set.
 */
package app.reader.post;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import J2.StringUtils;
import J2.StringsKt;
import M2.AppScope;
import s2.ListKt;
import s2.CollectionsKt;
import app.reader.detail.BookDetailViewModel;
import app.reader.detail.CreateTagCoroutine;
import app.account.LoginSubmitAction;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class LoginAction implements Function0 {
    /**
     * Mode 2 (login): mutableState4 becomes the busy flag read through error, and mutableState5
     * goes into context, where it is later cast to MutableState, not Context.
     */
    public LoginAction(Function0 action, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, CoroutineScope chapterCallbacks) {
        this.mode = 2;
        this.scope = chapterCallbacks;
        this.email = mutableState;
        this.password = mutableState2;
        this.errorState = mutableState3;
        this.error = mutableState4;
        this.callback = action;
        this.context = mutableState5;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MutableState mutableState = this.email;
                Iterable split$default = StringUtils.split((String) mutableState.getValue(), new String[]{"\n"});
                Iterable<String> iterable = split$default;
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (String string2 : iterable) {
                    arrayList.add(StringUtils.trim(string2).toString());
                }
                ArrayList urls = new ArrayList<>();
                for (Object obj : arrayList) {
                    if (StringsKt.startsWith((String) obj, "http", true)) {
                        urls.add(obj);
                    }
                }
                List firstUrls = ListKt.take(9, urls);
                Boolean trueValue = Boolean.TRUE;
                MutableState mutableState2 = this.password;
                // The state held in password is set to true before the launch and is also handed
                // to the task.
                mutableState2.setValue(trueValue);
                // In this mode error holds a String id and context holds an Android Context, as
                // set by the mode 0 constructor.
                String diagramId = (String) this.error;
                Function0 onSuccess = (Function0) this.callback;
                Context context = (Context) this.context;
                MutableState currentDiagram = this.errorState;
                SubmitReplyTask task = new SubmitReplyTask(diagramId, firstUrls, currentDiagram, onSuccess, context, mutableState2, null);
                AppScope.launch(this.scope, null, null, task, 3);
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState3 = this.email;
                String trim = StringUtils.trim((String) mutableState3.getValue()).toString();
                // An empty trimmed name returns at once; nothing is launched and no state changes.
                if (!(trim.length() == 0)) {
                    BookDetailViewModel viewModel = (BookDetailViewModel) this.callback;
                    CoroutineScope chapterCallbacks = this.scope;
                    String bookId = (String) this.error;
                    MutableState showCreateTag = this.errorState;
                    MutableState showSheet = this.password;
                    Context context2 = (Context) this.context;
                    CreateTagCoroutine coroutine = new CreateTagCoroutine(trim, showSheet, mutableState3, viewModel, chapterCallbacks, bookId, context2, showCreateTag, null);
                    AppScope.launch(chapterCallbacks, null, null, coroutine, 3);
                }
                return Unit.INSTANCE;
            default:
                MutableState mutableState4 = this.email;
                // A blank email or a blank password writes the prompt into errorState and stops
                // here, so no request starts.
                if (StringUtils.isBlank((String) mutableState4.getValue()) || StringUtils.isBlank((String) this.password.getValue())) {
                    this.errorState.setValue("请输入邮箱和密码");
                } else {
                    Boolean trueValue2 = Boolean.TRUE;
                    MutableState password = (MutableState) this.error;
                    // Sets the busy state and clears any earlier message before launching, so an
                    // old message does not stay up while the request runs.
                    password.setValue(trueValue2);
                    this.errorState.setValue(null);
                    Function0 onSuccess2 = (Function0) this.callback;
                    MutableState initialSettings = (MutableState) this.context;
                    LoginSubmitAction submit = new LoginSubmitAction(onSuccess2, initialSettings, mutableState4, this.password, password, this.errorState, null);
                    AppScope.launch(this.scope, null, null, submit, 3);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 1 constructor: the view model goes into callback, the book id into error and the
     * Context into context.
     */
    public LoginAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, CoroutineScope chapterCallbacks, Context context, BookDetailViewModel bookDetailViewModel, String str) {
        this.mode = 1;
        this.scope = chapterCallbacks;
        this.email = mutableState;
        this.password = mutableState2;
        this.callback = bookDetailViewModel;
        this.error = str;
        this.context = context;
        this.errorState = mutableState3;
    }

    /**
     * Mode 0 constructor: the String id goes into error and the action into callback.
     */
    public LoginAction(CoroutineScope chapterCallbacks, MutableState mutableState, MutableState mutableState2, String str, MutableState mutableState3, Function0 action, Context context) {
        this.mode = 0;
        this.scope = chapterCallbacks;
        this.email = mutableState;
        this.password = mutableState2;
        this.error = str;
        this.errorState = mutableState3;
        this.callback = action;
        this.context = context;
    }

    public final int mode;
    public final CoroutineScope scope;
    public final MutableState email;
    public final MutableState password;
    /**
     * error, context and callback are typed Object because each mode stores a different kind of
     * value in them.
     */
    public final Object error;
    public final Object context;
    public final MutableState errorState;
    public final Object callback;
}
