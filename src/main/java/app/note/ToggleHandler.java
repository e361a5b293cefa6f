/*
 * Acts as a Boolean callback. For each value it receives, it launches a new PluginInstaller
 * coroutine in the stored scope, using the context, the manifest and that value. It returns Unit
 * right away without waiting for the coroutine.
 */
package app.note;

import kotlin.jvm.functions.Function1;
import M2.D_2;
import app.plugin.PluginManifest;
import kotlin.Unit;

import android.content.Context;

public final class ToggleHandler implements Function1 {

    public final kotlinx.coroutines.CoroutineScope scope;

    public final Context context;

    public final PluginManifest manifest;

    public ToggleHandler(kotlinx.coroutines.CoroutineScope scope, Context context, PluginManifest manifest) {
        this.scope = scope;
        this.context = context;
        this.manifest = manifest;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean. Unboxing null throws NullPointerException, and
        // any other type throws ClassCastException.
        boolean booleanValue = (Boolean) obj;
        PluginInstaller pluginInstaller = new PluginInstaller(this.context, this.manifest, booleanValue, null);
        D_2.s(this.scope, null, null, pluginInstaller, 3);
        return Unit.INSTANCE;
    }
}
