// Own piece app.reading.store.DataStore (kind 6: androidx.datastore's PreferenceDataStore, internal to Kotlin): a Preferences data store over another one, as DataStoreHolder builds it.
package app.reading.store;

import androidx.datastore.preferences.core.PreferenceDataStore;
import androidx.datastore.preferences.core.Preferences;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public final class DataStore implements androidx.datastore.core.DataStore<Preferences> {
    public final int kind;
    private final androidx.datastore.core.DataStore<Preferences> delegate;

    public DataStore(int kind, androidx.datastore.core.DataStore<Preferences> delegate) {
        this.kind = kind;
        this.delegate = new PreferenceDataStore(delegate);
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
