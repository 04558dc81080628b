/*
 * Accepts a drag-and-drop drop onto a view or a `TextView` and forwards the dragged `ClipData` as
 * `DragData` to `DragStarter.receiveContent`. Both paths first request drag-and-drop permissions
 * for the event. They then build the data with source 3, using `ApiDragDataBuilder` on API 31 and
 * above and `LegacyDragDataBuilder` below. The text path also moves the cursor to the drop point
 * first, inside a batch edit. Both methods always return true, reporting the drop as handled.
 */
package app.core;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DragDropHelper {

    public static boolean handleViewDrop(DragEvent event, View view, Activity activity) {
        // Requested before reading the clip because access to content URIs from another app
        // depends on these permissions. The returned permissions object is not kept.
        activity.requestDragAndDropPermissions(event);
        ClipData clipData = event.getClipData();
        DragDataBuilder builder;
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ApiDragDataBuilder(clipData, 3);
        } else {
            // For older API levels, we use the legacy builder.
            LegacyDragDataBuilder legacyBuilder = new LegacyDragDataBuilder();
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 3;
            builder = legacyBuilder;
        }
        DragStarter.receiveContent(view, builder.build());

        return true;
    }

    public static boolean handleTextDrop(DragEvent event, TextView textView, Activity activity) {
        activity.requestDragAndDropPermissions(event);

        // Find the drop location and move there
        int dropPosition = textView.getOffsetForPosition(event.getX(), event.getY());
        // Groups the selection move and the content insertion into one batch edit. The `finally`
        // block ends the batch even if receiving the content throws.
        textView.beginBatchEdit();
        try {
            // Moves the cursor to the character offset under the drop point so received content
            // lands there. This cast throws `ClassCastException` if the view's text is not
            // `Spannable`.
            Selection.setSelection((Spannable) textView.getText(), dropPosition);
            ClipData clipData = event.getClipData();
            DragDataBuilder builder;
            if (Build.VERSION.SDK_INT >= 31) {
                builder = new ApiDragDataBuilder(clipData, 3);
            } else {
                // For older API levels, we use the legacy builder.
                LegacyDragDataBuilder legacyBuilder = new LegacyDragDataBuilder();
                legacyBuilder.clip = clipData;
                legacyBuilder.source = 3;
                builder = legacyBuilder;
            }

            DragData dragData = builder.build();
            DragStarter.receiveContent(textView, dragData);

        } finally {
            textView.endBatchEdit();
        }

        return true;
    }


}
