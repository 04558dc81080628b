/*
 * Exposes the shared ComponentDefaultsImpl singleton as a single constant.
 */
package app.core;

public interface ComponentDefaults {
    public static final ComponentDefaultsImpl DEFAULT = ComponentDefaultsImpl.INSTANCE;
}
