/*
 * Holds a zero DEFAULT_ID; its static block creates a ThreadLocal without storing it.
 */
package app.core;

public abstract class ThreadLocalStore {
    public static final int DEFAULT_ID = 0;

    static {
        new ThreadLocal<>();
    }
}
