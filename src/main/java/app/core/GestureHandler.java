package app.core;

import android.app.Activity;
import android.media.AudioManager;
import android.view.Window;
import android.view.WindowManager;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.IntState;

/**
 * kind 0 renders the live sports screen; kind 1 applies a vertical drag to volume or brightness.
 * The nine fields hold different types for each kind.
 */
public final class GestureHandler implements PairCallback {
  public final int kind;
  public final Object first;
  public final Serializable second;
  public final Object third;
  public final Object fourth;
  public final Object fifth;
  public final Object sixth;
  public final Object seventh;
  public final Object eighth;
  public final Object ninth;

  public GestureHandler(List list, String str, Set set, Map map, UiCallback primaryCallback, UiCallback secondaryCallback, UiCallback tertiaryCallback, ClickHandler clickHandler, ChainableModifier modifier, int i) {
    this.kind = 0;
    this.first = list;
    this.second = str;
    this.third = set;
    this.fourth = map;
    this.fifth = primaryCallback;
    this.sixth = secondaryCallback;
    this.seventh = tertiaryCallback;
    this.eighth = clickHandler;
    this.ninth = modifier;
  }

  public GestureHandler(PointerScope scope, BoolHolder volumeMode, AudioManager audioManager, Activity activity, FloatState volume, StateHolder adjustmentType, IntState percent, IntState changeCount, FloatState brightness) {
    this.kind = 1;
    this.first = scope;
    this.second = volumeMode;
    this.third = audioManager;
    this.fourth = activity;
    this.fifth = volume;
    this.sixth = adjustmentType;
    this.seventh = percent;
    this.eighth = changeCount;
    this.ninth = brightness;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.kind) {
      case 0:
        List list = (List) this.first;
        String str = (String) this.second;
        Set set = (Set) this.third;
        Map map = (Map) this.fourth;
        UiCallback primaryCallback = (UiCallback) this.fifth;
        UiCallback secondaryCallback = (UiCallback) this.sixth;
        UiCallback tertiaryCallback = (UiCallback) this.seventh;
        ClickHandler clickHandler = (ClickHandler) this.eighth;
        ChainableModifier modifier = (ChainableModifier) this.ninth;
        UiComposer composer = (UiComposer) obj;
        LiveSportsScreens.LiveSportsScreen(list, str, set, map, primaryCallback, secondaryCallback, tertiaryCallback, clickHandler, modifier, composer, ComposeFlags.updateChangedFlags(1));
        return UnitValue.INSTANCE;
      default:
        PointerScope scope = (PointerScope) this.first;
        BoolHolder volumeMode = (BoolHolder) this.second;
        AudioManager audioManager = (AudioManager) this.third;
        Activity activity = (Activity) this.fourth;
        FloatState volume = (FloatState) this.fifth;
        StateHolder adjustmentType = (StateHolder) this.sixth;
        IntState percent = (IntState) this.seventh;
        IntState changeCount = (IntState) this.eighth;
        FloatState brightness = (FloatState) this.ninth;
        DragChange change = (DragChange) obj;
        float floatValue = ((Float) obj2).floatValue();
        Checks.checkParameterNotNull(change, "change");
        // The drag is consumed before any level is adjusted.
        change.consume();
        // A vertical drag over the scope's height (at least 300) changes volume or brightness.
        float c = (int) (((PointerInputHolder) scope).size & 0xffffffffL);
        // The low 32 bits of the packed size serve as the height; a floor of 300 keeps small areas
        // from turning short drags into large jumps.
        if (c < 300.0f) {
          c = 300.0f;
        }
        // An upward drag (negative delta) raises the level, and a drag over 0.72 of the height
        // covers the full range. With height 1000, dragging up 360 pixels adds 0.5.
        float f = (-floatValue) / (c * 0.72f);
        if (volumeMode.value) {
          // Without an AudioManager, nothing is updated, not even the counters.
          if (audioManager != null) {
            // Stream 3 is the music stream; a maximum below 1 is treated as 1.
            int streamMaxVolume = audioManager.getStreamMaxVolume(3);
            if (streamMaxVolume < 1) {
              streamMaxVolume = 1;
            }
            int i = PlayerUi.zeroValue;
            float i2 = RangeUtil.clamp(volume.get() + f, 0.0f, 1.0f);
            volume.set(i2);
            // Scales the 0..1 level to stream steps, e.g. 0.4 with maximum 15 gives 6. Flags 0
            // request no system volume UI.
            audioManager.setStreamVolume(3, RangeUtil.clampInt(StdUtils.roundToInt(volume.get() * streamMaxVolume), 0, streamMaxVolume), 0);
            adjustmentType.setValue(AdjustmentType.VOLUME);
            // The percentage is the level times 100, rounded, e.g. 0.42 gives 42.
            percent.set(StdUtils.roundToInt(volume.get() * 100.0f));
            // Counts every applied drag, even when clamping leaves the level unchanged.
            changeCount.set(changeCount.get() + 1);
          }
        }
        else if (activity != null) {
          int i3 = PlayerUi.zeroValue;
          // Brightness never drops below 0.02, whereas volume can reach 0.
          float i4 = RangeUtil.clamp(brightness.get() + f, 0.02f, 1.0f);
          brightness.set(i4);
          Window window = activity.getWindow();
          // Without a window, the stored brightness and counters still update.
          if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.screenBrightness = brightness.get();
            window.setAttributes(attributes);
          }
          adjustmentType.setValue(AdjustmentType.BRIGHTNESS);
          percent.set(StdUtils.roundToInt(brightness.get() * 100.0f));
          changeCount.set(changeCount.get() + 1);
        }
        return UnitValue.INSTANCE;
    }
  }
}
