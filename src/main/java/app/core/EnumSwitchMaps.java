/*
 * Builds lookup tables from enum ordinals to small case numbers once, when the class loads, so
 * code switching over AspectRatioMode, PlayerEngineMode or BufferProfile can branch on fixed ints.
 * Each table is sized to the enum's current values() and starts as all zeros. The listed constants
 * get 1, 2, 3 and so on, in the order written. A constant missing at runtime raises
 * NoSuchFieldError, which is caught, so that slot stays 0 and the rest still fill.
 */
package app.core;

import com.selsara.app.data.model.AspectRatioMode;
import com.selsara.app.data.model.BufferProfile;
import com.selsara.app.data.model.PlayerEngineMode;

public abstract class EnumSwitchMaps {
    /**
     * Indexed by ordinal: FIT maps to 3, and any constant not listed maps to 0.
     */
    public static final int[] $SwitchMap$com$selsara$app$data$model$AspectRatioMode;
    public static final int[] $SwitchMap$com$selsara$app$data$model$PlayerEngineMode;
    public static final int[] $SwitchMap$com$selsara$app$data$model$BufferProfile;

    static {
        int[] aspectRatioModes = new int[AspectRatioMode.values().length];
        try {
            aspectRatioModes[AspectRatioMode.RATIO_16_9.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            aspectRatioModes[AspectRatioMode.RATIO_4_3.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            aspectRatioModes[AspectRatioMode.FIT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            aspectRatioModes[AspectRatioMode.FILL.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            aspectRatioModes[AspectRatioMode.ZOOM.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$selsara$app$data$model$AspectRatioMode = aspectRatioModes;
        int[] engineModes = new int[PlayerEngineMode.values().length];
        try {
            engineModes[PlayerEngineMode.AUTO_HYBRID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            engineModes[PlayerEngineMode.EXOPLAYER_TURBO.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            engineModes[PlayerEngineMode.LIBVLC_CINEMA.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$selsara$app$data$model$PlayerEngineMode = engineModes;
        // As with the other tables, a constant added to BufferProfile later still gets a slot,
        // which holds 0 until it is listed here.
        int[] bufferProfiles = new int[BufferProfile.values().length];
        try {
            bufferProfiles[BufferProfile.INSTANT_ZAP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            bufferProfiles[BufferProfile.BALANCED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            bufferProfiles[BufferProfile.CINEMA_MAX.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$selsara$app$data$model$BufferProfile = bufferProfiles;
        int[] stateKinds = new int[PlaybackPhase.values().length];
        try {
            stateKinds[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            PlaybackPhase kind = PlaybackPhase.NONE;
            stateKinds[2] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            PlaybackPhase kind = PlaybackPhase.NONE;
            stateKinds[3] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            PlaybackPhase kind = PlaybackPhase.NONE;
            stateKinds[4] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            PlaybackPhase kind = PlaybackPhase.NONE;
            stateKinds[5] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            PlaybackPhase kind = PlaybackPhase.NONE;
            stateKinds[0] = 6;
        } catch (NoSuchFieldError ignored) {}
    }

    /** The tables under the names their callers use. */
    public static final int[] aspectRatioMappings = $SwitchMap$com$selsara$app$data$model$AspectRatioMode;
    /**
     * These aliases must stay below the static block, because static initializers run in text
     * order and only there do they see the filled arrays. They refer to the same array objects, so
     * a write through either name shows through both.
     */
    public static final int[] engineModeMapping = $SwitchMap$com$selsara$app$data$model$PlayerEngineMode;
    public static final int[] bufferProfileMapping = $SwitchMap$com$selsara$app$data$model$BufferProfile;
}
