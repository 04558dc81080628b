/*
 * Immutable holder for a single EngineConfig passed in at construction.
 */
package app.core;

public final class ConfigHolder2 {
    public final EngineConfig config;

    public ConfigHolder2(EngineConfig engine) {
        this.config = engine;
    }
}
