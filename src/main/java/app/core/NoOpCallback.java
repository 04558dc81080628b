/*
 * Exposes a shared OptionsProvider instance that is created when the class loads.
 */
package app.core;

public final class NoOpCallback implements OptionsProvider {
    public static final NoOpCallback INSTANCE;

    static {
        INSTANCE = new NoOpCallback();
    }
}
