/*
 * Abstract event listener: subclasses must implement onEvent, while applySettings by default only
 * hands settings to Checks.Z.
 */
package app.core;

public abstract class SettingsListener {
    public static final EmptyFormatFlagger DEFAULT = new EmptyFormatFlagger();

    public abstract void onEvent(BackgroundStateRunnable stream);

    public void applySettings(Http2Connection connection, Http2Settings settings) {
        Checks.Z(settings, "settings");
    }
}
