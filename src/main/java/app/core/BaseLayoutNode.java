/*
 * Abstract base that adds no members or behaviour to ListUtils.
 */
package app.core;

public abstract class BaseLayoutNode extends ListUtils {
    public BaseLayoutNode() {
    }
}
