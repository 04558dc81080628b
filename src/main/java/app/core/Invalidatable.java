package app.core;

/**
 * Single-method contract with no arguments and no result.
 */
public interface Invalidatable {
    void invalidate();
}
