/*
 * Holds a zero default flags constant. Loading this class reads TickSource.defaultConfig, which
 * initializes TickSource.
 */
package app.core;

public abstract class DefaultValues {
    public static final int DEFAULT_FLAGS = 0;

    static {
        TickConfig tickConfig = TickSource.defaultConfig;
    }
}
