/*
 * A contract for one operation that takes no arguments and returns nothing.
 */
package app.core;

public interface Action {
    public void run();
}
