/*
 * Combines ReadableProperty and ClickHandler and adds an untyped get accessor.
 */
package app.core;

public interface ValueProvider extends ReadableProperty, ClickHandler {
    Object get();
}
