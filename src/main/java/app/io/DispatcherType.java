// Maps app.io.DispatcherType.SYSTEM (R8-merged holder) to okio's FileSystem.SYSTEM.
package app.io;

import okio.FileSystem;

public final class DispatcherType {
    public static final FileSystem SYSTEM = FileSystem.SYSTEM;

    private DispatcherType() {
    }
}
