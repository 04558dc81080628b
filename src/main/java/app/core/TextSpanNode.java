/*
 * A text node that reports the tag name "tspan" and returns its mutable parentNode as its source.
 */
package app.core;

public final class TextSpanNode extends TextNode implements TrackProvider {
    public TextParent parentNode;

    @Override
    public final TextParent getSource() {
        return this.parentNode;
    }

    @Override
    public final String getTagName() {
        return "tspan";
    }
}
