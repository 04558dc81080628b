/*
 * Holds four CSS corner lengths on a path node whose title is always "ellipse".
 */
package app.core;

public final class EllipseShape extends SvgPathNode {
    public CssLength topStart;
    public CssLength topEnd;
    public CssLength bottomEnd;
    public CssLength bottomStart;

    @Override
    public final String getTitle() {
        return "ellipse";
    }
}
