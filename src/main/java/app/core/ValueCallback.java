/*
 * Callback that consumes a single value of any type.
 */
package app.core;

public interface ValueCallback {
    void accept(Object obj);
}
