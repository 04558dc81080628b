package app.core;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

/** R8-merged statics under one name, member by member: the rounded Close and Delete icons. */
public final class Executors2 {
    private Executors2() {
    }

    /** Icons.Rounded.Close. */
    public static ImageVector closeIcon() {
        return androidx.compose.material.icons.rounded.CloseKt.getClose(Icons.Rounded.INSTANCE);
    }

    /** Icons.Rounded.Delete. */
    public static ImageVector deleteIcon() {
        return androidx.compose.material.icons.rounded.DeleteKt.getDelete(Icons.Rounded.INSTANCE);
    }
}
