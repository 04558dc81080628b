package app.core;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion under the name the cast screen (CastScreen) reads it by. */
public final class UiNodeDefaults {
    public static final ComposeUiNode.Companion INSTANCE = ComposeUiNode.Companion;

    private UiNodeDefaults() {
    }
}
