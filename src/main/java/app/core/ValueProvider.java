package app.core;

public interface ValueProvider {

    /**
     * Implementations return the value they supply.
     */
    ProvidedValue provide();
}
