package app.core;

/** The layout node constructor (ComposeUiNode.Constructor) under the merged holder name its callers use. */
public final class UiNodeFactory {
    private static final NodeConstructor CONSTRUCTOR = new NodeConstructor();

    private UiNodeFactory() {
    }

    public static NodeConstructor constructor() {
        return CONSTRUCTOR;
    }
}
