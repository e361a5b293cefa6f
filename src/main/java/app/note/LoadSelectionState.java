/*
 * Runs as a coroutine body that copies a PluginManifest's name and annotation capability into six
 * Compose MutableState holders, so editor fields start from the saved values. create builds a
 * fresh instance bound to the same states, and invoke creates one and calls invokeSuspend
 * directly. The body never suspends and always returns Unit. With a null manifest no state is
 * written, and each holder keeps its current value.
 */
package app.note;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import app.plugin.AnnotationCap;
import app.plugin.Capabilities;
import app.plugin.PluginManifest;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadSelectionState extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PluginManifest manifest;

    public final MutableState nameState;

    public final MutableState displayNameState;

    public final MutableState enabledState;

    public final MutableState typeState;

    public final MutableState customTypeState;

    public final MutableState colorState;

    public LoadSelectionState(PluginManifest manifest, MutableState nameState, MutableState displayNameState, MutableState enabledState, MutableState typeState, MutableState customTypeState, MutableState colorState, Continuation continuation) {
        super(2, continuation);
        this.manifest = manifest;
        this.nameState = nameState;
        this.displayNameState = displayNameState;
        this.enabledState = enabledState;
        this.typeState = typeState;
        this.customTypeState = customTypeState;
        this.colorState = colorState;
    }

    /**
     * The scope argument is not stored, and every captured state is reused, so each new instance
     * writes to the same holders as the one that created it.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState colorState = this.colorState;
        return new LoadSelectionState(this.manifest, this.nameState, this.displayNameState, this.enabledState, this.typeState, this.customTypeState, colorState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadSelectionState loadSelectionState = (LoadSelectionState) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadSelectionState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Y2.a_2.z0(obj);
        PluginManifest manifest = this.manifest;
        if (manifest != null) {
            nameState.setValue(manifest.getName());
            Capabilities capabilities = manifest.getCapabilities();
            AnnotationCap annotation = capabilities.getAnnotation();
            String displayName;
            // If there is no annotation capability, or it has no label, the display name becomes
            // an empty string rather than null.
            if (annotation == null || (displayName = annotation.getLabel()) == null) {
                displayName = "";
            }
            displayNameState.setValue(displayName);
            AnnotationCap annotationForEnabled = capabilities.getAnnotation();
            // When there is no annotation capability, enabled is stored as false. Otherwise the
            // value of getWithNote is stored as returned.
            Boolean enabled = annotationForEnabled != null ? annotationForEnabled.getWithNote() : false;
            enabledState.setValue(enabled);
            AnnotationCap annotationForType = capabilities.getAnnotation();
            String type;
            // A missing capability or type defaults to "highlight", which then takes the built-in
            // branch below.
            if (annotationForType == null || (type = annotationForType.getAnnotationType()) == null) {
                type = "highlight";
            }
            boolean equals = type.equals("highlight");
            MutableState customTypeState = this.customTypeState;
            MutableState typeState = this.typeState;
            // Built-in types are selected directly; anything else is shown as a custom type
            if (!equals && !type.equals("bookmark")) {
                // For example, type "excerpt" sets typeState to "custom" and customTypeState to
                // "excerpt". "bookmark" instead sets typeState to "bookmark" and clears
                // customTypeState to "".
                typeState.setValue("custom");
                customTypeState.setValue(type);
            } else {
                typeState.setValue(type);
                customTypeState.setValue("");
            }
            AnnotationCap annotationForColor = capabilities.getAnnotation();
            // Without an annotation capability the color state is set to null, not left at its
            // previous value.
            Integer color = annotationForColor != null ? annotationForColor.getDefaultColor() : null;
            colorState.setValue(color);
        }
        return Unit.INSTANCE;
    }
}
