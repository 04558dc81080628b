/*
 * Copies the touch position, progress and swipe edge of a platform BackEvent into final fields
 * once, at construction, through BackEventAccess, and renders them in toString.
 */
package app.core;

import android.window.BackEvent;

public final class BackEventCompat {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;

    public BackEventCompat(BackEvent backEvent) {
        float touchX = BackEventAccess.getTouchX(backEvent);
        float touchY = BackEventAccess.getTouchY(backEvent);
        float progress = BackEventAccess.getProgress(backEvent);
        int swipeEdge = BackEventAccess.getSwipeEdge(backEvent);
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    @Override
    public final String toString() {
        // The text up to "swipeEdge=" is built here; the helper receives the edge value and the
        // closing brace to finish it.
        return TextFormat.appendIntAndClose(new StringBuilder("BackEventCompat{touchX=").append(this.touchX).append(", touchY=").append(this.touchY)
                .append(", progress=").append(this.progress).append(", swipeEdge="), this.swipeEdge, '}');
    }
}
