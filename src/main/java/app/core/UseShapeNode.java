/*
 * SVG use node: a group with four lengths and a label2 string, titled "use".
 */
package app.core;

/** &lt;use&gt; */
public final class UseShapeNode extends GroupNode {

    public CssLength left;
    public CssLength top;
    public CssLength right;
    public CssLength bottom;
    public String label2;

    @Override
    public String getTitle() {
        return "use";
    }

}
