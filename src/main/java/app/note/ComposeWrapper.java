/*
 * Adapts a PluginManifest and a callback into a two-argument composable function. Invoking it with
 * a Composer draws PluginEditor when id is 0 and PluginCard for any other id, each time passing
 * the same manifest, callback and composer.
 */
package app.note;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import Z0.AnimationHelpers;
import app.plugin.PluginManifest;
import kotlin.Unit;

public final class ComposeWrapper implements Function2 {

    public final int id;

    public final PluginManifest manifest;

    public final Function0 callback;

    public final int changed;

    public ComposeWrapper(PluginManifest manifest, Function0 callback, int changed, int id) {
        this.id = id;
        this.manifest = manifest;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.id;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only id 0 selects the editor, and every other value falls through to the card. Both
        // calls set the lowest bit of the stored changed flags before passing them to N.d_2.b0.
        if (id == 0) {
            AnimationHelpers.PluginEditor(this.manifest, this.callback, composer, N.d_2.b0(this.changed | 1));
            return Unit.INSTANCE;
        }
        AnimationHelpers.PluginCard(this.manifest, this.callback, composer, N.d_2.b0(this.changed | 1));
        return Unit.INSTANCE;
    }
}
