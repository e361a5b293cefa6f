// Own piece app.path.nodes.ReplaceFileHandler (kind 5: the producePath lambda of androidx.datastore's PreferenceDataStoreFactory): the absolute okio Path of the file produceFile gives.
package app.path.nodes;

import java.io.File;

import kotlin.jvm.functions.Function0;

import okio.Path;

public final class ReplaceFileHandler implements Function0<Path> {
    public final int kind;
    public final Function0<File> produceFile;

    public ReplaceFileHandler(int kind, Function0<File> produceFile) {
        this.kind = kind;
        this.produceFile = produceFile;
    }

    @Override
    public Path invoke() {
        return Path.get(this.produceFile.invoke().getAbsoluteFile());
    }
}
