package app.core;

import androidx.compose.ui.node.ComposeUiNode;

/** The minified name of androidx.compose.ui.node.ComposeUiNode.Companion: the node factory and setters. */
public final class jg0 {
    public static final kotlin.jvm.functions.Function0 b = ComposeUiNode.Companion.getConstructor();
    public static final kotlin.jvm.functions.Function2 d = ComposeUiNode.Companion.getSetModifier();
    public static final kotlin.jvm.functions.Function2 e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final kotlin.jvm.functions.Function2 f = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final kotlin.jvm.functions.Function2 g = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final kotlin.jvm.functions.Function1 h = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();

    private jg0() {
    }

    /** The getter forms of the same setters: a the reconcile step, b the constructor, c the key-hash setter, d the modifier setter. */
    public static kotlin.jvm.functions.Function1 a() {
        return h;
    }

    public static kotlin.jvm.functions.Function0 b() {
        return b;
    }

    public static kotlin.jvm.functions.Function2 c() {
        return g;
    }

    public static kotlin.jvm.functions.Function2 d() {
        return d;
    }

}
