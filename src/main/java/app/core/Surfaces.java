package app.core;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function2;

/** material3 Surface(modifier, shape, color, border, content) as the playback overlay calls it (PlayerChrome.surface). */
public final class Surfaces {
    private Surfaces() {
    }

    public static void draw(Modifier modifier, Shape shape, long color, BorderStroke border, Object content, Composer composer, int changed, int mask) {
        PlayerChrome.surface(modifier, shape, color, border, (Function2) content, composer, 0);
    }

    /** The same Surface under the name the player's option panel (SettingsPanelLambda) calls it by. */
    public static void surface(Modifier modifier, Shape shape, long color, BorderStroke border, Object content, Composer composer, int changed, int mask) {
        draw(modifier, shape, color, border, content, composer, changed, mask);
    }
}
