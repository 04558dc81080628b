/*
 * Holds one shared option key, identified by a string id and typed to CaptureRequestConfigurator.
 */
package app.core;

public abstract class AppConfigKeys {
    public static final CameraOption captureRequestConfiguratorKey = new CameraOption("camerax.core.appConfig.captureRequestConfigurator", CaptureRequestConfigurator.class, null);
}
