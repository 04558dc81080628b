/*
 * SVG rect node holding six lengths for position and size, and getTitle returns its tag name.
 */
package app.core;

/** &lt;rect&gt; */
public final class RectShapeNode extends SvgPathNode {

    public CssLength left;
    public CssLength top;
    public CssLength width;
    public CssLength height;
    public CssLength right;
    public CssLength bottom;

    @Override
    public String getTitle() {
        return "rect";
    }
}
