/*
 * Group node whose title is the fixed string clipPath, also marked with EmptyMarker.
 */
package app.core;

public final class ClipPathNode
extends GroupNode
implements EmptyMarker {
    public Boolean enabled;

    @Override
    public final String getTitle() {
        return "clipPath";
    }
}
