/*
 * Acts as the save action for a plugin's name fields. It checks the name and display name, then
 * either shows a short Toast or marks saving and launches PluginSaveAction in the given scope. The
 * constructor only stores its ten arguments. PluginSaveAction receives the manifest, plugin id,
 * context, onSaved callback, both name states, the two field states and the saving state.
 */
package app.note;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import M2.D_2;
import androidx.compose.runtime.MutableState;
import app.plugin.PluginManifest;
import kotlin.Unit;

import android.content.Context;
import android.widget.Toast;

public final class SubmitName implements Function0 {

    public final Context context;

    public final CoroutineScope scope;

    public final MutableState nameState;

    public final MutableState displayNameState;

    public final MutableState savingState;

    public final PluginManifest manifest;

    public final String pluginId;

    public final Function0 onSaved;

    public final MutableState firstFieldState;

    public final MutableState secondFieldState;

    public SubmitName(Context context, CoroutineScope scope, MutableState nameState, MutableState displayNameState, MutableState savingState, PluginManifest manifest, String pluginId, Function0 onSaved, MutableState firstFieldState, MutableState secondFieldState) {
        this.context = context;
        this.scope = scope;
        this.nameState = nameState;
        this.displayNameState = displayNameState;
        this.savingState = savingState;
        this.manifest = manifest;
        this.pluginId = pluginId;
        this.onSaved = onSaved;
        this.firstFieldState = firstFieldState;
        this.secondFieldState = secondFieldState;
    }

    @Override
    public final Object invoke() {
        // Both values are cast to String and checked with J2.l_2.b0. If the name check is true,
        // the display name is never evaluated and the Toast is shown.
        boolean isBlank = J2.l_2.b0((String) this.nameState.getValue());
        Context context = this.context;
        if (isBlank || J2.l_2.b0((String) this.displayNameState.getValue())) {
            // Duration 0 is Toast.LENGTH_SHORT. No state changes on this path, so the entered
            // values stay in their fields.
            Toast.makeText(context, "名称和显示名不能为空", 0).show();
        } else {
            // savingState becomes true before the coroutine is launched. It is also passed to
            // PluginSaveAction, so the save coroutine can change it.
            this.savingState.setValue(Boolean.TRUE);
            CoroutineScope coroutineScope = this.scope;
            PluginSaveAction pluginSaveAction = new PluginSaveAction(this.manifest, this.pluginId, context, this.onSaved, this.nameState, this.displayNameState, this.firstFieldState, this.secondFieldState, this.savingState, null);
            D_2.s(coroutineScope, null, null, pluginSaveAction, 3);
        }
        return Unit.INSTANCE;
    }
}
