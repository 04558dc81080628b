package app.core;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final Object host;

    public DoubleTapGestureListener(Object host) {
        super();
        this.host = host;
    }

    /**
     * Returns true for every double tap, so the event always counts as handled.
     */
    @Override
    public boolean onDoubleTap(MotionEvent event) {
        // Check that the event parameter is not null
        ComposeSupport.checkParameterNotNull(event, "e");

        // Get the x and y coordinates of the event (not used further here)
        float x = event.getX();
        float y = event.getY();

        return true;
    }
}
