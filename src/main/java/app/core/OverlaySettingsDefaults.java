/*
 * Static helpers that supply fixed default values for Media3 overlay settings: unit X scale for
 * background and overlay, zero rotation, and the frame anchors and scale taken from
 * OverlaySettings constants.
 */
package app.core;

import android.util.Pair;

import androidx.media3.common.OverlaySettings;

public abstract class OverlaySettingsDefaults {
    /**
     * Every getter here ignores its OverlaySettings argument, so the result never depends on the
     * settings passed and null is accepted.
     */
    public static float getDefaultBackgroundScaleX(OverlaySettings overlaySettings) {
        return 1.0f;
    }

    public static Pair getDefaultBackgroundFrameAnchor(OverlaySettings overlaySettings) {
        return OverlaySettings.DEFAULT_BACKGROUND_FRAME_ANCHOR;
    }

    public static float getDefaultOverlayScaleX(OverlaySettings overlaySettings) {
        return 1.0f;
    }

    public static Pair getDefaultOverlayFrameAnchor(OverlaySettings overlaySettings) {
        return OverlaySettings.DEFAULT_OVERLAY_FRAME_ANCHOR;
    }

    public static float getDefaultOverlayRotation(OverlaySettings overlaySettings) {
        return 0.0f;
    }

    public static Pair getDefaultScale(OverlaySettings overlaySettings) {
        return OverlaySettings.DEFAULT_SCALE;
    }
}
