/*
 * Builds int tables once, when the class loads, indexed by enum ordinal. They turn MediaKind and
 * MediaControlTargetType constants into case numbers starting at 1, and a further table is filled
 * for AccessDialogType slots. A slot that is never written keeps 0, which matches no numbered
 * case.
 */
package app.core;

import com.selsara.app.data.model.MediaControlTargetType;
import com.selsara.app.data.model.MediaKind;

public abstract class MediaKindSwitchMaps {
    public static final int[] $SwitchMap$com$selsara$app$data$model$MediaKind;
    public static final int[] $SwitchMap$app$core$AccessAction;

    static {
        // The table is sized from the enum at runtime and filled by ordinal, so SERIES maps to 3
        // wherever it sits in the enum.
        int[] kindMap = new int[MediaKind.values().length];
        try {
            kindMap[MediaKind.LIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[MediaKind.VOD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[MediaKind.SERIES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$selsara$app$data$model$MediaKind = kindMap;
        int[] actionMap = new int[AccessDialogType.values().length];
        try {
            // These writes use fixed slots 0 to 3 rather than ordinals, giving case numbers 1 to 4
            // by position.
            actionMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AccessDialogType action = AccessDialogType.UNLOCK_ACCESS;
            actionMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AccessDialogType action = AccessDialogType.UNLOCK_ACCESS;
            actionMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            AccessDialogType action = AccessDialogType.UNLOCK_ACCESS;
            actionMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] targetMap = new int[MediaControlTargetType.values().length];
        try {
            targetMap[MediaControlTargetType.LIVE_CATEGORY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            targetMap[MediaControlTargetType.VOD_CATEGORY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            targetMap[MediaControlTargetType.SERIES_CATEGORY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            targetMap[MediaControlTargetType.LIVE_CHANNEL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            targetMap[MediaControlTargetType.MOVIE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            targetMap[MediaControlTargetType.SERIES.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // The AccessAction table is built but not stored; this field holds the MediaControlTargetType table.
        $SwitchMap$app$core$AccessAction = targetMap;
    }
}
