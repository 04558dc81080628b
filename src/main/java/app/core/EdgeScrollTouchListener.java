/*
 * Turns a pointer near the edges of a view into scroll speeds for a ScrollListView. On down and
 * move it measures, per axis, how deep the pointer sits in a 20% edge zone, shapes that through an
 * accelerating curve, then scales and clamps it. The horizontal and vertical speeds are stored in
 * the shared CursorPositionTracker. When the vertical speed points toward content the list can
 * still reveal, a DispatchRunnable is posted or run, and up and cancel go to updateScroll. Nothing
 * happens until enabled is set.
 */
package app.core;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

import java.util.WeakHashMap;

public final class EdgeScrollTouchListener implements View.OnTouchListener {
    /**
     * Read once when the class loads; it becomes activateDelay, the wait before the first scroll
     * start of a gesture.
     */
    public static final int TAP_TIMEOUT;
    public final AccelerateInterpolator interpolator;
    public final ScrollListView listView;
    public final ScrollListView targetView;
    public final CursorPositionTracker scroller;
    public DispatchRunnable scrollRunnable;

    public boolean enabled;

    public boolean touchActive;
    public boolean pendingDown;
    public boolean scrolledToEdge;
    public boolean scrollScheduled;

    /**
     * Each per-axis array is indexed 0 for horizontal and 1 for vertical, matching the axis values
     * onTouch passes to computeAxisScroll.
     */
    public final float[] edgeRatio  = new float[]{ 0.0f, 0.0f };
    public final float[] maxSpeed   = new float[]{ Float.MAX_VALUE, Float.MAX_VALUE };
    public final float[] acceleration = new float[]{ 0.0f, 0.0f };
    public final float[] minSpeed   = new float[]{ 0.0f, 0.0f };
    public final float[] maxScrollDistance = new float[]{ Float.MAX_VALUE, Float.MAX_VALUE };

    public final int activateDelay;
    public final int edgeMode;

    static {
        TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    }

    public EdgeScrollTouchListener(ScrollListView listView) {
        CursorPositionTracker f = new CursorPositionTracker();
        f.startTime    = Long.MIN_VALUE;
        f.lastTime     = -1L;
        f.elapsed      = 0L;
        this.scroller  = f;
        this.interpolator = new AccelerateInterpolator();
        this.targetView   = listView;

        // Speeds are density-scaled: 315 and 1575 are multiplied by display density, rounded to
        // whole pixels and divided by 1000, so density 2 gives minSpeed 0.63 and maxSpeed 3.15.
        final float density = Resources.getSystem().getDisplayMetrics().density;
        this.maxSpeed[1] = ((int) (1575 * density + 0.5f) / 1000f);
        this.maxSpeed[0] = ((int) (1575 * density + 0.5f) / 1000f);
        
        this.minSpeed[1] = ((int) (315 * density + 0.5f) / 1000f);
        this.minSpeed[0] = ((int) (315 * density + 0.5f) / 1000f);

        this.edgeMode = 1;
        this.maxScrollDistance[0] = Float.MAX_VALUE;
        this.maxScrollDistance[1] = Float.MAX_VALUE;
        this.edgeRatio[0] = 0.20f;
        this.edgeRatio[1] = 0.20f;
        this.acceleration[0] = 0.001f;
        this.acceleration[1] = 0.001f;
        this.activateDelay = TAP_TIMEOUT;

        this.scroller.cachedKey = 500;
        this.scroller.accumulated = 500;

        // listView and targetView hold the same list: sizes and posting use targetView, scroll
        // limits use listView.
        this.listView = listView;
    }

    /**
     * NaN passes through unchanged, since neither comparison holds for it.
     */
    public static float clamp(float v, float min, float max) {
        if (v > max) {
            return max;
        } else {
            return v < min ? min : v;
        }
    }

    /**
     * Returns a signed speed, negative toward the start edge, positive toward the end, 0 outside
     * both zones. Example: edge 1000, pos 950 and ratio 0.2 give a 200 px zone, end strength 1 -
     * 50/200 = 0.75, which AccelerateInterpolator squares to 0.5625; with maxScroll 1000 and
     * acceleration 0.001 that speed is raised to minSpeed 0.63 at density 2.
     */
    public final float computeAxisScroll(float pos, float edge, float maxScroll, int axis) {
        float scroll;
        float result;
        float ratio = clamp(edgeRatio[axis] * edge, 0.0f, maxScrollDistance[axis]);
        float lower = computeEdgeRatio(pos, ratio);
        float upper = computeEdgeRatio(edge - pos, ratio) - lower;
        AccelerateInterpolator ai = interpolator;
        if (upper < 0.0f) {
            float r = -ai.getInterpolation(-upper);
            result = clamp(r, -1.0f, 1.0f);
        } else if (upper > 0.0f) {
            result = clamp(ai.getInterpolation(upper), -1.0f, 1.0f);
        } else {
            result = 0.0f;
        }
        // Zero returns directly so the minSpeed floor cannot set a pointer outside the zones in
        // motion.
        if (result == 0.0f) {
            return 0.0f;
        } else {
            float accelVaue = acceleration[axis];
            float minPixelSpeed = minSpeed[axis];
            float maxPixelSpeed = maxSpeed[axis];
            float rawTime = accelVaue * maxScroll;
            scroll = result;
            if (scroll > 0.0f) {
                return clamp(scroll * rawTime, minPixelSpeed, maxPixelSpeed);
            } else {
                return -clamp(-scroll * rawTime, minPixelSpeed, maxPixelSpeed);
            }
        }
    }

    /**
     * Strength inside one zone: 1 at the edge, falling linearly to 0 at its inner side. A negative
     * position counts as 1 only once scrolledToEdge is set, so dragging outside keeps a running
     * scroll but cannot start one. A zero zone size returns 0 before any division.
     */
    public final float computeEdgeRatio(float pos, float maxScroll) {
        if (maxScroll == 0.0f) {
            return 0.0f;
        }
        switch (edgeMode) {
            case 0:
            case 1:
                if (pos < maxScroll) {
                    if (pos >= 0.0f) {
                        return 1.0f - pos / maxScroll;
                    } else if (scrolledToEdge && edgeMode == 1) {
                        return 1.0f;
                    }
                }
                break;
            case 2:
                if (pos < 0.0f) {
                    return pos / (-maxScroll);
                }
                break;
        }
        return 0.0f;
    }

    /**
     * With a scroll scheduled it only clears scrolledToEdge. Otherwise it stores time since
     * startTime limited to [0, accumulated], e.g. 700 ms with accumulated 500 gives 500 and a
     * negative gap gives 0, then samples offset and stamps lastTime.
     */
    public final void updateScroll() {
        if (scrollScheduled) {
            scrolledToEdge = false;
            return;
        }
        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        int elapsed = (int) (currentTime - scroller.startTime);
        int dur = scroller.accumulated;
        if (elapsed > dur) {
            scroller.delta = dur;
        } else {
            scroller.delta = elapsed >= 0 ? elapsed : 0;
        }
        scroller.offset = scroller.sample(currentTime);
        scroller.lastTime = currentTime;
    }

    /**
     * Only the vertical speed in velocityY decides direction; a zero speed gives 0/0, NaN, which
     * casts to int 0, so it returns false, as does an empty list.
     */
    public final boolean canScrollInDirection() {
        float width = scroller.velocityY;
        int xDir = (int)(width / Math.abs(width));
        Math.abs(scroller.producer);
        if (xDir != 0) {
            ScrollListView lv = listView;
            int viewCount = lv.getCount();
            if (viewCount != 0) {
                int children = lv.getChildCount();
                int top = lv.getFirstVisiblePosition();
                if (xDir > 0) {
                    // Downward is possible while items remain past the visible ones or the last
                    // visible child extends below the list's height.
                    if (top + children < viewCount) {
                        return true;
                    } else {
                        View bottomView = lv.getChildAt(children - 1);
                        if (bottomView.getBottom() > lv.getHeight()) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                } else if (xDir < 0) {
                    // Upward is possible while the first visible position is past 0 or the first
                    // child starts above the list's top.
                    if (top > 0) {
                        return true;
                    } else {
                        View topView = lv.getChildAt(0);
                        if (topView.getTop() < 0) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (!enabled) {
            return false;
        }
        int action = event.getActionMasked();
        switch (action) {
            // Down clears pendingDown so this gesture's first start waits activateDelay, then
            // falls through to the move handling.
            case MotionEvent.ACTION_DOWN:
                touchActive = true;
                pendingDown = false;
                // fall through
            case MotionEvent.ACTION_MOVE:
                float xPos = event.getX();
                int viewWidth = view.getWidth();
                float edge = viewWidth;
                int listWidth = targetView.getWidth();
                
                float maxX = computeAxisScroll(xPos, edge, listWidth, 0);
                float yPos = event.getY();
                int viewHeight = view.getHeight();
                int listHeight = targetView.getHeight();
                float maxY = computeAxisScroll(yPos, viewHeight, listHeight, 1);
                CursorPositionTracker f = scroller;
                f.producer = maxX;
                f.velocityY = maxY;
                if (!scrolledToEdge && canScrollInDirection()) {
                    if (scrollRunnable == null) {
                        scrollRunnable = new DispatchRunnable(1, this);
                    }
                    scrolledToEdge = true;
                    scrollScheduled = true;
                    int delay;
                    // The first start in a gesture is posted after the tap-timeout delay; later
                    // starts in the same gesture run at once because pendingDown is then true.
                    if (!pendingDown && (delay = this.activateDelay) > 0) {
                        WeakHashMap viewMap = ViewSupport.viewMap;
                        targetView.postOnAnimationDelayed(scrollRunnable, delay);
                    } else {
                        scrollRunnable.run();
                    }
                    pendingDown = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                updateScroll();
                break;
        }
        return false;
    }

}
