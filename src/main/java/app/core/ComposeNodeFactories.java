package app.core;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * androidx.compose.ui.node.ComposeUiNode.Companion under the names its callers use: the node factory,
 * the setters of an inlined Layout, and the reconcile block (ApplyOnDeactivatedNodeAssertion).
 */
public final class ComposeNodeFactories {
    public static final Function0 CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();
    public static final Function0 constructor = CONSTRUCTOR;
    public static final Function0 Constructor = CONSTRUCTOR;
    public static final Function0 nodeFactory = CONSTRUCTOR;
    public static final Function0 nodeConstructor = CONSTRUCTOR;
    public static final Function0 factory = CONSTRUCTOR;

    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 SET_MODIFIER = setModifier;
    public static final Function2 SetModifier = setModifier;
    public static final Function2 modifierSetter = setModifier;

    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 SET_MEASURE_POLICY = setMeasurePolicy;
    public static final Function2 SetMeasurePolicy = setMeasurePolicy;
    public static final Function2 measurePolicySetter = setMeasurePolicy;
    public static final Function2 setPolicy = setMeasurePolicy;

    public static final Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 SET_LOCALS = setLocals;
    public static final Function2 setLocalMap = setLocals;
    public static final Function2 SET_LOCAL_MAP = setLocals;
    public static final Function2 SetResolvedCompositionLocals = setLocals;
    public static final Function2 SetCompositionContext = setLocals;
    public static final Function2 setCompositionLocalMap = setLocals;
    public static final Function2 setCompositionLocals = setLocals;
    public static final Function2 localsSetter = setLocals;

    public static final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 setKeyHash = setCompositeKeyHash;
    public static final Function2 SET_KEY_HASH = setCompositeKeyHash;
    public static final Function2 SetCompositeKeyHash = setCompositeKeyHash;
    public static final Function2 SET_KEY = setCompositeKeyHash;
    public static final Function2 SET_HASH = setCompositeKeyHash;
    public static final Function2 SET_COMPOSITE_KEY = setCompositeKeyHash;
    public static final Function2 SET_COMPOSITE_HASH = setCompositeKeyHash;
    public static final Function2 setCompositeHash = setCompositeKeyHash;
    public static final Function2 setCompositeKey = setCompositeKeyHash;

    public static final Function1 init = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
    public static final Function1 INIT = init;
    public static final Function1 Init = init;
    public static final Function1 initNode = init;
    public static final Function1 INIT_NODE = init;
    public static final Function1 InitNode = init;
    public static final Function1 SET_INIT = init;
    public static final Function1 onAttach = init;
    public static final Function1 nodeUpdate = init;
    public static final Function1 ON_ATTACH = init;
    public static final Function1 SetViewConfiguration = init;
    public static final Function1 onInit = init;

    private ComposeNodeFactories() {
    }

    /** The composer's compound key hash (currentCompositeKeyHashCode). */
    public static long keyHashOf(androidx.compose.runtime.Composer composer) {
        return composer.getCompositeKeyHashCode();
    }

    /** ComposablesKt.invalidApplier(): the applier is not the one the node needs. */
    public static void asInstanceOfApplier() {
        androidx.compose.runtime.ComposablesKt.invalidApplier();
    }

    /** The setter of the node's composition locals, under the name settings content uses. */
    public static final Function2 setDensity = setLocals;

    /** The composition-local map setter (the value fed to it is currentCompositionLocalMap), under the name some callers use. */
    public static final Function2 SET_DENSITY = setLocals;

    /** The node's reconcile block (ApplyOnDeactivatedNodeAssertion), under the name some callers use. */
    public static final Function1 applyHook = init;


    /** The node's reconcile block under the name the TV guide uses. */
    public static final Function1 applyResolved = init;

    /** ComposeUiNode.Constructor. */
    public static Function0 getConstructor() {
        return CONSTRUCTOR;
    }

    /** The composition-local map setter under the name the player overlay uses. */
    public static final Function2 setLocalValues = setLocals;

    public static final Function1 applyOnAttach = init;

    public static Function0 getNodeConstructor() {
        return CONSTRUCTOR;
    }

    // The hero banner's (HeroBannerContent) names for these.
    public static final Function2 d = setModifier;
    public static final Function2 e = setLocals;
    public static final Function2 f = setMeasurePolicy;
    public static final Function2 g = setCompositeKeyHash;
    public static final Function1 h = onAttach;

    public static final Function1 NODE_INIT = init;
}
