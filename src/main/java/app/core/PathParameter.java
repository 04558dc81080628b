/*
 * A path node whose title is "path" and that holds a settable params text buffer.
 */
package app.core;

public final class PathParameter extends SvgPathNode {

    public TextBuffer params;

    @Override
    public final String getTitle() { return "path"; }
}
