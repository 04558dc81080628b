package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * androidx.compose.ui.node.ComposeUiNode.Companion's node factory and setters (see ComposeNodeFactories)
 * under the names the inlined layouts of the settings cards and the live match card use.
 */
public final class ComposeNodeCompanion {
    public static final Function0 Constructor = ComposeNodeFactories.CONSTRUCTOR;
    public static final Function0 constructor = ComposeNodeFactories.CONSTRUCTOR;
    public static final Function2 SetMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
    public static final Function2 setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
    public static final Function2 SetResolvedCompositionLocals = ComposeNodeFactories.setLocals;
    public static final Function2 setLocalMap = ComposeNodeFactories.setLocals;
    public static final Function2 SetCompositeKeyHash = ComposeNodeFactories.setCompositeKeyHash;
    public static final Function2 setKeyHash = ComposeNodeFactories.setCompositeKeyHash;
    public static final Function1 OnAttach = ComposeNodeFactories.init;
    public static final Function1 applyChange = ComposeNodeFactories.init;
    public static final Function2 SetModifier = ComposeNodeFactories.setModifier;
    public static final Function2 setModifier = ComposeNodeFactories.setModifier;

    private ComposeNodeCompanion() {
    }
}
