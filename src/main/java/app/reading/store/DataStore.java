// Own piece app.reading.store.DataStore (kind 6: androidx.datastore's PreferenceDataStore, internal to Kotlin): a Preferences data store over another one, as DataStoreHolder builds it.
package app.reading.store;

import androidx.datastore.preferences.core.PreferenceDataStore;
import androidx.datastore.preferences.core.Preferences;

public final class DataStore extends ForwardingDataStore {
    public final int kind;

    public DataStore(int kind, androidx.datastore.core.DataStore<Preferences> delegate) {
        super(new PreferenceDataStore(delegate));
        this.kind = kind;
    }
}
