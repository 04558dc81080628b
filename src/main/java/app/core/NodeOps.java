/*
 * The LayoutNode setters a composable hands to the composer when it emits a layout node by hand
 * (ComposeUiNode.Companion's constructor and setters), under the names HomeSections reads.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NodeOps {
    public static final Function0 constructor = jg0.b;
    public static final Function2 setMeasurePolicy = jg0.f;
    public static final Function2 setLocals = jg0.e;
    public static final Function2 setKeyHash = jg0.g;
    public static final Function2 setModifier = jg0.d;
    public static final Function1 deactivationCheck = jg0.h;

    private NodeOps() {
    }

    public static Function0 getConstructor() {
        return constructor;
    }
}
