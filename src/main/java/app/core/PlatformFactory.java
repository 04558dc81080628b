/*
 * Static helpers that each call a single Android platform constructor and return the new object;
 * noOp does nothing.
 */
package app.core;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.RenderNode;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.view.WindowInsets;

public abstract class PlatformFactory {
    public static void noOp() {
    }

    public static BlendModeColorFilter createBlendModeFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }

    public static RenderNode createOverscrollNode() {
        // The string only names the render node for debugging.
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static MediaSession createMediaSession(Context context, String tag, Bundle sessionInfo) {
        // The Bundle is handed to the platform as the session info.
        return new MediaSession(context, tag, sessionInfo);
    }

    public static WindowInsets.Builder createWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder createWindowInsetsBuilderFrom(WindowInsets insets) {
        // The builder starts out holding the given insets' values.
        return new WindowInsets.Builder(insets);
    }
}
