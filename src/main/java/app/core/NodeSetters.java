package app.core;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode.Companion's node constructor and setters, under the names their Java callers use. */
public final class NodeSetters {
    public static final Function0 constructor = ComposeUiNode.Companion.getConstructor();
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 setLocalsMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setLocalMap = setLocalsMap;
    public static final Function2 setCompositionLocalMap = setLocalsMap;
    public static final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 setKeyHash = setCompositeKeyHash;
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
    /** ApplyOnDeactivatedNodeAssertion, reconciled on every pass. */
    public static final Function1 applyDefaults = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
    public static final Function1 checkReuse = applyDefaults;
    public static final Function1 onAttach = applyDefaults;

    private NodeSetters() {
    }

    public static Function0 getConstructor() {
        return constructor;
    }

    public static Function2 getSetCompositeKeyHash() {
        return setCompositeKeyHash;
    }

    public static Function2 getSetModifier() {
        return setModifier;
    }

    public static Function1 getCheckReuse() {
        return checkReuse;
    }
}
