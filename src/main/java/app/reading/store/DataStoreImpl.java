// Own piece app.reading.store.DataStoreImpl (androidx.datastore's DataStoreImpl, internal to Kotlin): a data store over a storage, run by the init tasks, the corruption handler and the scope given; forwards to the library's DataStoreImpl.
package app.reading.store;

import androidx.datastore.core.CorruptionHandler;
import androidx.datastore.core.InitializerApi;
import androidx.datastore.core.Storage;
import androidx.datastore.preferences.core.Preferences;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class DataStoreImpl implements androidx.datastore.core.DataStore<Preferences> {
    private final androidx.datastore.core.DataStore<Preferences> delegate;

    public DataStoreImpl(Storage<Preferences> storage,
                         List<? extends Function2<? super InitializerApi<Preferences>, ? super Continuation<? super Unit>, ?>> initTasksList,
                         CorruptionHandler<Preferences> corruptionHandler, CoroutineScope scope) {
        this.delegate = new androidx.datastore.core.DataStoreImpl<>(storage, initTasksList, corruptionHandler, scope);
    }

    @Override
    public Flow<Preferences> getData() {
        return this.delegate.getData();
    }

    @Override
    public Object updateData(Function2<? super Preferences, ? super Continuation<? super Preferences>, ?> transform,
                             Continuation<? super Preferences> continuation) {
        return this.delegate.updateData(transform, continuation);
    }
}
