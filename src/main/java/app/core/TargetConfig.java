/*
 * Configuration keys for a target's name and class, with accessors that read the name or fall back
 * to a given default.
 */
package app.core;

public interface TargetConfig extends BaseConfig {

    final CameraOption TARGET_NAME =
            new CameraOption("camerax.core.target.name", String.class, null);
    final CameraOption TARGET_CLASS =
            new CameraOption("camerax.core.target.class", Class.class, null);

    String getTargetName();

    String resolveName(String defaultName);
}
