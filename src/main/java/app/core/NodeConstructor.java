package app.core;

import kotlin.jvm.functions.Function0;

/**
 * ComposeUiNode.Constructor under the type the multi-view layout holds it by: makes the layout node
 * createNode emits.
 */
public final class NodeConstructor implements Function0<Object> {
    private final Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();

    @Override
    public Object invoke() {
        return constructor.invoke();
    }
}
