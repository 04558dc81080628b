/*
 * Replays a path into its own drawing callbacks to build segments, a list of PathNode points, each
 * with the direction of travel into it (zero after a moveTo). A line or curve adds its first point
 * to the node in progress, usually pushes that node, and starts a new node at the end point.
 */
package app.core;

import java.util.ArrayList;

// Collects path segments together with their direction vectors.
public final class PathBuilder implements PathConsumer {
    public final ArrayList<PathNode> segments = new ArrayList<>();
    public PathNode current = null;
    public boolean arcPending = false;
    public boolean lineContinuous = true;
    public float lastX;
    public float lastY;
    public boolean closePending;
    /**
     * Index that the current subpath's first node takes in segments; -1 until the first moveTo.
     */
    public int startIndex = -1;

    public PathBuilder(ChannelSource source, PathProvider pathProvider) {
        if (pathProvider != null) {
            pathProvider.replay(this);
            if (closePending) {
                current.merge(segments.get(startIndex));
                segments.set(startIndex, current);
                closePending = false;
            }
            if (current != null) {
                segments.add(current);
            }
        }
    }

    @Override
    public void moveTo(float x, float y) {
        // A closed subpath's last node is merged with its first node and then replaces it at
        // startIndex.
        if (closePending) {
            current.merge(segments.get(startIndex));
            segments.set(startIndex, current);
            closePending = false;
        }
        if (current != null) {
            segments.add(current);
        }
        lastX = x;
        lastY = y;
        current = new PathNode(x, y, 0f, 0f);
        startIndex = segments.size();
    }

    @Override
    public void lineTo(float x, float y) {
        current.add(x, y);
        segments.add(current);
        // The direction runs from the previous point, so from (0,0) lineTo(3,4) gives a node at
        // (3,4) with direction (3,4).
        float dx = x - current.x;
        float dy = y - current.y;
        current = new PathNode(x, y, dx, dy);
        closePending = false;
    }

    @Override
    public void quadTo(float startX, float startY, float endX, float endY) {
        current.add(startX, startY);
        segments.add(current);
        current = new PathNode(endX, endY, endX - startX, endY - startY);
        closePending = false;
    }

    @Override
    public void cubicTo(float cp1x, float cp1y, float cp2x, float cp2y, float endX, float endY) {
        // While arcTo runs, lineContinuous is false, so only the first cubicTo in that span, with
        // arcPending still set, pushes a node; later ones only replace current.
        if (lineContinuous || arcPending) {
            current.add(cp1x, cp1y);
            segments.add(current);
            arcPending = false;
        }
        current = new PathNode(endX, endY, endX - cp2x, endY - cp2y);
        closePending = false;
    }

    @Override
    public void arcTo(float rx, float ry, float theta, boolean largeArc, boolean sweep, float x, float y) {
        arcPending = true;
        lineContinuous = false;
        ChannelSource.arcToCurves(current.x, current.y, rx, ry, theta, largeArc, sweep, x, y, this);
        lineContinuous = true;
        closePending = false;
    }

    @Override
    public void close() {
        segments.add(current);
        // lastX and lastY hold the subpath start recorded by moveTo, so this adds the closing edge
        // back to it.
        lineTo(lastX, lastY);
        closePending = true;
    }
}
