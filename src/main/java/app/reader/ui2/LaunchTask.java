/*
 * Starts one background coroutine in the given CoroutineScope each time it is invoked, and the
 * constructor used picks which one. Kind 0 runs a LoadStatusCoroutine over a BookRepository, kind
 * 1 a BooklistDetailSubmit through BooklistViewModel, kind 2 a SubmitCommentAction on a
 * PostDetail, kind 3 a SubmitPostAction built from lines of text, and kind 4 a SyncRunner. The
 * Object fields are untyped slots whose meaning changes per kind. invoke casts them back, so each
 * kind relies on its constructor having filled them with the matching types. Some kinds set
 * MutableState values before the coroutine is launched.
 */
package app.reader.ui2;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import M2.AppScope;
import androidx.compose.runtime.MutableState;
import app.repository.BookRepository;
import app.settings.AppSettingsRepository;
import app.sync.SyncRepository;
import app.account.SyncRunner;
import app.reader.post.SubmitCommentAction;
import app.reader.post.SubmitPostAction;
import android.content.Context;
import com.telvanix.reader.data.api.BooklistDetail;
import com.telvanix.reader.data.api.PostDetail;
import java.util.ArrayList;
import java.util.List;
import J2.StringUtils;
import J2.StringsKt;
import s2.CollectionsKt;
import s2.ListKt;
import kotlin.Unit;

public final class LaunchTask implements Function0 {
    /**
     * Selects the branch in invoke. Kinds 0 to 3 have their own cases, and 4 falls to default, as
     * does any other value.
     */
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState loadingState;
    public final Object source;
    public final Object contentState;
    public final Object itemState;
    public final Object context;

    /**
     * For kind 0, every state argument must be a MutableState, since invoke casts contentState,
     * itemState and context back to that type.
     */
    public LaunchTask(CoroutineScope scope, BookRepository source, MutableState loadingState, MutableState contentState, MutableState itemState, MutableState context) {
        kind = 0;
        this.scope = scope;
        this.source = source;
        this.loadingState = loadingState;
        this.contentState = contentState;
        this.itemState = itemState;
        this.context = context;
    }

    /**
     * For kind 1, contentState is a String and itemState is a BooklistDetail, not states; only
     * loadingState is a MutableState.
     */
    public LaunchTask(CoroutineScope scope, BooklistViewModel source, String contentState, BooklistDetail itemState, Context context, MutableState loadingState) {
        kind = 1;
        this.scope = scope;
        this.source = source;
        this.contentState = contentState;
        this.itemState = itemState;
        this.context = context;
        this.loadingState = loadingState;
    }

    /**
     * Kind 4 is handled by the default branch. Here context holds the AppSettingsRepository and
     * source holds the SyncRepository.
     */
    public LaunchTask(CoroutineScope scope, MutableState loadingState, MutableState contentState, SyncRepository source, AppSettingsRepository context, MutableState itemState) {
        kind = 4;
        this.scope = scope;
        this.loadingState = loadingState;
        this.contentState = contentState;
        this.source = source;
        this.context = context;
        this.itemState = itemState;
    }

    /**
     * For kind 2, itemState carries a Function0 that is passed through to SubmitCommentAction.
     */
    public LaunchTask(CoroutineScope scope, MutableState loadingState, PostDetail source, MutableState contentState, Function0 itemState, Context context) {
        kind = 2;
        this.scope = scope;
        this.loadingState = loadingState;
        this.source = source;
        this.contentState = contentState;
        this.itemState = itemState;
        this.context = context;
    }

    /**
     * For kind 3, loadingState must hold a String of newline-separated text, which invoke splits
     * into links.
     */
    public LaunchTask(CoroutineScope scope, MutableState loadingState, MutableState contentState, MutableState itemState, Function0 source, Context context) {
        kind = 3;
        this.scope = scope;
        this.loadingState = loadingState;
        this.contentState = contentState;
        this.itemState = itemState;
        this.source = source;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    MutableState itemState = (MutableState) this.itemState;
                    MutableState context = (MutableState) this.context;
                    BookRepository source = (BookRepository) this.source;
                    MutableState loadingState = this.loadingState;
                    MutableState contentState = (MutableState) this.contentState;
                    LoadStatusCoroutine coroutine = new LoadStatusCoroutine(source, loadingState, contentState, itemState, context, null);
                    // Each kind builds a fresh coroutine object with a trailing null and hands it
                    // to AppScope.launch. invoke returns Unit at once without waiting for it.
                    AppScope.launch(scope, null, null, coroutine, 3);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    BooklistViewModel source = (BooklistViewModel) this.source;
                    String contentState = (String) this.contentState;
                    Context context = (Context) this.context;
                    MutableState loadingState = this.loadingState;
                    BooklistDetail itemState = (BooklistDetail) this.itemState;
                    BooklistDetailSubmit detailSubmit = new BooklistDetailSubmit(source, contentState, itemState, context, loadingState, null);
                    AppScope.launch(scope, null, null, detailSubmit, 3);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Boolean trueValue = Boolean.TRUE;
                    MutableState loadingState = this.loadingState;
                    // Marks loading as true before the submit coroutine is launched. The same
                    // state object is also passed into SubmitCommentAction.
                    loadingState.setValue(trueValue);
                    PostDetail source = (PostDetail) this.source;
                    Function0 itemState = (Function0) this.itemState;
                    MutableState contentState = (MutableState) this.contentState;
                    Context context = (Context) this.context;
                    SubmitCommentAction submitComment = new SubmitCommentAction(source, contentState, itemState, loadingState, context, null);
                    AppScope.launch(scope, null, null, submitComment, 3);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    MutableState loadingState = this.loadingState;
                    Iterable iterable = StringUtils.split((String) loadingState.getValue(), new String[]{"\n"});
                    // The result is used only to presize the lines list.
                    int size = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                    ArrayList lines = new ArrayList<>(size);
                    for (String line : (Iterable<String>) iterable) {
                        lines.add(StringUtils.trim(line).toString());
                    }
                    ArrayList httpLines = new ArrayList<>();
                    for (Object item : lines) {
                        Object text;
                        Object value = text = item;
                        if (StringsKt.startsWith((String) text, "http", true)) {
                            httpLines.add(value);
                        }
                    }
                    // at most nine lines that start with http are submitted
                    List limitedUrls = ListKt.take(9, httpLines);
                    Boolean trueValue = Boolean.TRUE;
                    MutableState contentState = (MutableState) this.contentState;
                    // Here contentState is the flag that is set to true before SubmitPostAction is
                    // launched with the filtered URLs.
                    contentState.setValue(trueValue);
                    Function0 source = (Function0) this.source;
                    Context context = (Context) this.context;
                    MutableState itemState = (MutableState) this.itemState;
                    SubmitPostAction submitAction = new SubmitPostAction(limitedUrls, itemState, source, context, contentState, null);
                    AppScope.launch(scope, null, null, submitAction, 3);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Boolean trueValue = Boolean.TRUE;
                    MutableState loadingState = this.loadingState;
                    // Sets loadingState to true and clears contentState to null before SyncRunner
                    // starts. Any value left in contentState from an earlier run is dropped first.
                    loadingState.setValue(trueValue);
                    MutableState contentState = (MutableState) this.contentState;
                    contentState.setValue(null);
                    AppSettingsRepository context = (AppSettingsRepository) this.context;
                    MutableState itemState = (MutableState) this.itemState;
                    SyncRepository api = (SyncRepository) this.source;
                    SyncRunner syncRunner = new SyncRunner(api, context, loadingState, itemState, contentState, null);
                    AppScope.launch(scope, null, null, syncRunner, 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
