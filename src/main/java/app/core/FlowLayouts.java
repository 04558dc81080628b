package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

/** The minified name of androidx.compose.foundation.layout.FlowLayoutKt (FlowRow); hands on to it. */
public final class FlowLayouts {
    private FlowLayouts() {
    }

    /** FlowRow(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment, maxItemsInEachRow, maxLines, content). */
    public static void flowRow(Modifier modifier, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, Alignment.Vertical alignment,
            int maxItemsInEachRow, int maxLines, Function3 content, Composer composer, int changed, int mask) {
        FlowLayoutKt.FlowRow(modifier, horizontal, vertical, alignment, maxItemsInEachRow, maxLines, content, composer, changed, mask);
    }
}
