package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/** material3's Icon under the holder name the TV guide calls (IconKt.Icon: colour packed, mask of defaulted arguments). */
public final class IconButtonCall {
    private IconButtonCall() {
    }

    public static void icon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int mask) {
        IconKt.Icon(imageVector, contentDescription, modifier, tint, composer, changed, mask);
    }

    /** icon under the name the player overlay calls. */
    public static void draw(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int mask) {
        icon(imageVector, contentDescription, modifier, tint, composer, changed, mask);
    }
}
