/*
 * An abstract class that adds no members of its own to ListUtils.
 */
package app.core;

public abstract class BaseHolder extends ListUtils {
}
