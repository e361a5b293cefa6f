// Maps renamed library names of package y0 to the real Compose classes (one place per name, shared by all callers).
package y0;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * ComposeUiNode.Companion members. ComposeUiNode is @PublishedApi internal: Kotlin cannot name it, Java can.
 * Erased element types so Kotlin callers never see the internal type.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class j_2 {
    public static final Function0<Object> b = (Function0) ComposeUiNode.Companion.getConstructor();
    public static final Function2<Object, Object, Unit> d = (Function2) ComposeUiNode.Companion.getSetModifier();
    public static final Function2<Object, Object, Unit> e = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<Object, Object, Unit> f = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<Object, Object, Unit> g = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    // The same members under their library names (ComposeSectionLambda imports y0.j_2 as ComposeUiNode).
    public static final Function0<Object> Constructor = b;
    public static final Function2<Object, Object, Unit> SetModifier = d;
    public static final Function2<Object, Object, Unit> SetResolvedCompositionLocals = e;
    public static final Function2<Object, Object, Unit> SetMeasurePolicy = f;
    public static final Function2<Object, Object, Unit> SetCompositeKeyHash = g;
}
