/*
 * Dispose handle that clears AppFlags.initialized, undoing the write made by FlagSetterLambda.
 */
package app.reader;

import runtime.DisposeHandle;

public final class FlagResetEffect implements DisposeHandle {
    @Override
    public final void dispose() {
        AppFlags.initialized = false;
    }
}
