/*
 * Abstract subclass of ListUtils that adds no members of its own.
 */
package app.core;

public abstract class ExtendedBase extends ListUtils {
}
