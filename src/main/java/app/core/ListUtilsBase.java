/*
 * Abstract subclass of ListUtils that declares no members of its own.
 */
package app.core;

public abstract class ListUtilsBase extends ListUtils {
}
