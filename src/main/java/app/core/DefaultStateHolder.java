/*
 * Holds one static Lazy state, created through LazyUtils.stateOf from InitialState(0) and shared
 * by every subclass.
 */
package app.core;

public abstract class DefaultStateHolder implements StateSource {
    public static final Lazy defaultState = LazyUtils.stateOf(new InitialState(0));
}
