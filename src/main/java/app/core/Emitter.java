package app.core;

/**
 * Receives values emitted by a flow.
 */
public interface Emitter {
    /**
     * The continuation lets emit suspend; the returned Object is its result.
     */
    Object emit(Object value, Continuation continuation);
}
