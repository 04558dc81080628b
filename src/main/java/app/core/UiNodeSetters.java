package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's constructor and setters under the name GlyphIconsKt reads them by (see NodeSetters). */
public final class UiNodeSetters {
    public static final Function0 constructor = NodeSetters.constructor;
    public static final Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
    public static final Function2 setLocalMap = NodeSetters.setLocalMap;
    public static final Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
    public static final Function1 onAttach = NodeSetters.onAttach;
    public static final Function2 setModifier = NodeSetters.setModifier;

    private UiNodeSetters() {
    }
}
