/*
 * Builds lookup tables that turn a PlayerEngineMode or BufferProfile constant, by ordinal, into a
 * small case number from 1 to 3. Each array is sized to the enum's current constant count, and
 * every slot starts at 0.
 */
package app.core;

import com.selsara.app.data.model.BufferProfile;
import com.selsara.app.data.model.PlayerEngineMode;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$com$selsara$app$data$model$PlayerEngineMode;
    public static final int[] $SwitchMap$com$selsara$app$data$model$BufferProfile;

    static {
        int[] iArr = new int[PlayerEngineMode.values().length];
        try {
            // Each write sits in its own try block, so a constant missing from the enum at run
            // time, which raises NoSuchFieldError, only leaves that case unmapped and the others
            // are still filled in.
            iArr[PlayerEngineMode.LIBVLC_CINEMA.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PlayerEngineMode.EXOPLAYER_TURBO.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PlayerEngineMode.AUTO_HYBRID.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$selsara$app$data$model$PlayerEngineMode = iArr;
        // A constant with no entry here, for example one added to BufferProfile later, keeps the
        // value 0, which matches none of the mapped cases 1 to 3.
        int[] iArr2 = new int[BufferProfile.values().length];
        try {
            iArr2[BufferProfile.INSTANT_ZAP.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[BufferProfile.BALANCED.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[BufferProfile.CINEMA_MAX.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$selsara$app$data$model$BufferProfile = iArr2;
    }
}
