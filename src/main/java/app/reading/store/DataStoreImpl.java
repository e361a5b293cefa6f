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

public final class DataStoreImpl extends ForwardingDataStore {
    // The scope the store runs in, the last state read and the version counter (read by StoreEmitter, SafeStoreRead).
    public final CoroutineScope scope;
    public final StateHolder stateHolder = new StateHolder();
    private final VersionTracker versionTracker = new VersionTracker();

    public DataStoreImpl(Storage<Preferences> storage,
                         List<? extends Function2<? super InitializerApi<Preferences>, ? super Continuation<? super Unit>, ?>> initTasksList,
                         CorruptionHandler<Preferences> corruptionHandler, CoroutineScope scope) {
        super(new androidx.datastore.core.DataStoreImpl<>(storage, initTasksList, corruptionHandler, scope));
        this.scope = scope;
    }

    public VersionTracker versionTracker() {
        return this.versionTracker;
    }
}
