/*
 * Passes window insets to a callback as snapshots and returns the callback's result converted back
 * to platform insets. Below API 30 it also dispatches inset animation data to the view. On that
 * path, a snapshot equal to lastInsets is passed through without being stored again, and a new
 * snapshot triggers a fresh insets request after the callback runs.
 */
package app.core;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final InsetsCallback listener;
    /**
     * Null until the first insets arrive; it is only compared below API 30, though it is stored on
     * every path that reaches the assignment.
     */
    public InsetsSnapshot lastInsets;

    public InsetsListener(View view, InsetsCallback callback) {
        this.view = view;
        this.listener = callback;
        this.lastInsets = null;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        WindowInsets result;

        InsetsSnapshot insets = InsetsSnapshot.of(view, windowInsets);

        if (Build.VERSION.SDK_INT < 30) {
            InsetsAnimationDispatcher.dispatch(windowInsets, this.view);
            // Unchanged insets are handed on without being stored again.
            if (insets.equals(this.lastInsets)) {
                return this.listener.onApplyInsets(view, insets).toWindowInsets();
            }
        }
        this.lastInsets = insets;

        InsetsSnapshot applied = this.listener.onApplyInsets(view, insets);
        if (Build.VERSION.SDK_INT >= 30) {
            result = applied.toWindowInsets();
        } else {
            WeakHashMap weakHashMap = DragStarter.viewMap;
            // Only below API 30, after a changed snapshot has been stored and handled.
            ViewInsetsHelper.requestApplyInsets(view);
            result = applied.toWindowInsets();
        }
        return result;
    }
}
