/*
 * Static helpers that each forward one call to an Android platform API for contexts, icons,
 * cameras, accessibility, display cutouts, vibration, canvas rejection, windows, input editors and
 * outlines. Most pass their arguments through unchanged and return the platform result.
 * getZoomRatioRange instead sanitizes a camera zoom range and logs through appCron.
 * setFullscreenLayout edits one visibility bit before delegating. No state is kept, so calls may
 * come in any order. Only supportsPrimitiveVibration checks the SDK level, so callers of the other
 * methods must run on a platform that provides the called API.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;
import android.util.Range;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.camera.camera2.compat.quirk.ControlZoomRatioRangeAssertionErrorQuirk;

import java.util.Set;

public abstract class AndroidCompat {

    public static Context createAttributionContext(Context context, String str) {
        return context.createAttributionContext(str);
    }

    public static Icon createAdaptiveIconFromUri(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }

    public static String getAttributionTag(Context context) {
        return context.getAttributionTag();
    }

    /**
     * Returns the camera id groups reported by CameraManager, where each inner set holds ids the
     * device can open together; a CameraAccessException from the manager propagates to the caller.
     */
    public static final Set getConcurrentCameraIds2(CameraManager cameraManager) throws CameraAccessException {
        Set<Set<String>> concurrentCameraIds = cameraManager.getConcurrentCameraIds();
        ComposeSupport.checkNotNullExpressionValue(concurrentCameraIds, "getConcurrentCameraIds(...)");
        return concurrentCameraIds;
    }

    /**
     * Reads CONTROL_ZOOM_RATIO_RANGE and repairs it: a missing range becomes 1.0 to 1.0, and a bad
     * bound is replaced by 1.0 on its own side only. An AssertionError raised while reading yields
     * null, so callers must handle a null result.
     */
    public static final Range getZoomRatioRange(CameraCharacteristicsSource cameraCharacteristicsSource) {
        Float defaultRatio = 1.0f;
        ComposeSupport.checkNotNullParameter(cameraCharacteristicsSource, "<this>");
        try {
            CameraCharacteristics.Key<Range<Float>> key = CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE;
            ComposeSupport.checkNotNullExpressionValue(key, "CONTROL_ZOOM_RATIO_RANGE");
            // The source must be a CameraCharacteristicsWrapper; any other implementation makes
            // this cast throw ClassCastException, which the catch below does not handle.
            CameraCharacteristicsWrapper characteristics = (CameraCharacteristicsWrapper) cameraCharacteristicsSource;
            Range range = (Range) characteristics.get(key);
            // A device that does not report the key gives null here, and the method then returns
            // the neutral range 1.0 to 1.0 rather than null.
            if (range == null) {
                if (appCron.isWarnLoggable()) {
                    Log.w("CXCP", "Failed to read CONTROL_ZOOM_RATIO_RANGE for " + CameraId.describe(characteristics.cameraId) + "!");
                }
                return new Range<>(defaultRatio, defaultRatio);
            }
            // Zero, near-zero or negative bounds fall back to 1.0
            Object lower = range.getLower();
            ComposeSupport.checkNotNullExpressionValue(lower, "getLower(...)");
            float f = ((Number) lower).floatValue();
            Float lowerRatio;
            // The ulp test is true only for 0, -0 and plus or minus Float.MIN_VALUE, since for any
            // larger magnitude the ulp is far below the value. Example: lower 0.0 becomes 1.0,
            // lower -1.0 becomes 1.0, and lower 0.5 is kept.
            if (Math.abs(f) < Math.ulp(Math.abs(f)) * 2.0d || ((Number) range.getLower()).floatValue() < 0.0f) {
                if (appCron.isWarnLoggable()) {
                    Log.w("CXCP", "Invalid lower zoom range detected: " + range.getLower());
                }
                lowerRatio = defaultRatio;
            } else {
                lowerRatio = (Float) range.getLower();
            }
            Object upper = range.getUpper();
            ComposeSupport.checkNotNullExpressionValue(upper, "getUpper(...)");
            float floatValue = ((Number) upper).floatValue();
            // upperRatio starts at the default, so the warning branch needs no assignment; for
            // example a reported range of 0.5 to 0 comes back as 0.5 to 1.0.
            Float upperRatio = defaultRatio;
            if (Math.abs(floatValue) < Math.ulp(Math.abs(floatValue)) * 2.0d || ((Number) range.getUpper()).floatValue() < 0.0f) {
                if (appCron.isWarnLoggable()) {
                    Log.w("CXCP", "Invalid upper zoom range detected: " + range.getUpper());
                }
            } else {
                upperRatio = (Float) range.getUpper();
            }
            return new Range<>(lowerRatio, upperRatio);
        } catch (AssertionError e) {
            // Devices listed by ControlZoomRatioRangeAssertionErrorQuirk are expected to throw
            // here and skip the error log. Any other device gets an error log with its
            // manufacturer, model and API level. Both paths then may log a warning and return
            // null.
            if (DeviceQuirks.get(ControlZoomRatioRangeAssertionErrorQuirk.class) != null) {
                if (appCron.isDebugLoggable("CXCP")) {
                    String str = Build.MANUFACTURER;
                    String str2 = Build.MODEL;
                }
            } else if (appCron.isErrorLoggable()) {
                Log.e("CXCP", "Exception thrown while retrieving the value for CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE on devices not known to throw exceptions during this operation. Please file an issue at https://issuetracker.google.com/issues/new?component=618491&template=1257717 with this error message [Manufacturer: " + Build.MANUFACTURER + ", Model: " + Build.MODEL + ", API Level: " + Build.VERSION.SDK_INT + "]. CONTROL_ZOOM_RATIO_RANGE is not available.", e);
            }
            if (appCron.isWarnLoggable()) {
                Log.w("CXCP", "AssertionError: failed to get CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE", e);
            }
            return null;
        }
    }

    public static CharSequence getStateDescription(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getStateDescription();
    }

    public static Insets getWaterfallInsets(DisplayCutout displayCutout) {
        return displayCutout.getWaterfallInsets();
    }

    /**
     * Returns false below SDK 31 without touching the system service. From 31 on, it asks the
     * Vibrator whether all three primitive ids passed are supported, so a single unsupported id
     * makes the result false.
     */
    public static boolean supportsPrimitiveVibration(Context context) {
        if (Build.VERSION.SDK_INT < 31) {
            return false;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Vibrator.class);
        return vibrator.areAllPrimitivesSupported(1, 7, 2);
    }

    /**
     * The three quickReject overloads return true when the given rectangle, path or bounds lies
     * wholly outside the current clip, so the caller can skip drawing it.
     */
    public static boolean quickRejectRect(Canvas canvas, float f, float f2, float f3, float f4) {
        return canvas.quickReject(f, f2, f3, f4);
    }

    public static boolean quickRejectPath(Canvas canvas, Path path) {
        return canvas.quickReject(path);
    }

    public static boolean quickRejectBounds(Canvas canvas, RectF rectF) {
        return canvas.quickReject(rectF);
    }

    public static final void setCameraAudioRestriction(CameraDevice cameraDevice, int i) throws CameraAccessException {
        cameraDevice.setCameraAudioRestriction(i);
    }

    /**
     * -257 is the bitwise complement of 256, so true clears bit 256 of the decor view's system UI
     * flags and false sets it, keeping every other bit. The same boolean is then passed to
     * setDecorFitsSystemWindows.
     */
    public static void setFullscreenLayout(Window window, boolean z) {
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(z ? systemUiVisibility & (-257) : systemUiVisibility | 256);
        window.setDecorFitsSystemWindows(z);
    }

    public static void setDecorFitsSystemWindows(Window window, boolean z) {
        window.setDecorFitsSystemWindows(z);
    }

    public static void setImportantForContentCapture(View view) {
        view.setImportantForContentCapture(1);
    }

    public static void setInitialSurroundingSubText(EditorInfo editorInfo, CharSequence charSequence) {
        // Offset 0 marks the given text as starting at the beginning of the editor content.
        editorInfo.setInitialSurroundingSubText(charSequence, 0);
    }

    /**
     * Hands the android.graphics.Path held in path2.path to the outline; a null path2 fails the
     * instanceof test and throws UnsupportedOperationException.
     */
    public static void setOutlinePath(Outline outline, Path2 path2) {
        if (!(path2 instanceof Path2)) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
        outline.setPath(path2.path);
    }

    public static void setStateDescription(AccessibilityNodeInfo accessibilityNodeInfo, CharSequence charSequence) {
        accessibilityNodeInfo.setStateDescription(charSequence);
    }
}
