/*
 * Implements Function2 in two modes chosen by kind, with the nine fields typed according to the
 * constructor used. Kind 0 stores the arguments for a LiveSportsScreen call and replays them when
 * invoked with a Composer. Kind 1 handles a vertical drag in a pointer scope and turns the drag
 * delta into a change of either the music stream volume or the window brightness, depending on
 * volumeMode. The shared state objects receive the new level, which adjustment was made, the level
 * as a percentage, and a counter that increases with each applied step.
 */
package app.core;

import android.app.Activity;
import android.media.AudioManager;
import android.view.Window;
import android.view.WindowManager;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class GestureHandler implements Function2 {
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

  public GestureHandler(List list, String str, Set set, Map map, Function1 primaryCallback, Function1 secondaryCallback, Function1 tertiaryCallback, Function0 clickHandler, Modifier modifier, int i) {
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

  public GestureHandler(PointerInputScope scope, Ref.BooleanRef volumeMode, AudioManager audioManager, Activity activity, MutableFloatState volume, MutableState adjustmentType, MutableIntState percent, MutableIntState changeCount, MutableFloatState brightness) {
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
        Function1 primaryCallback = (Function1) this.fifth;
        Function1 secondaryCallback = (Function1) this.sixth;
        Function1 tertiaryCallback = (Function1) this.seventh;
        Function0 clickHandler = (Function0) this.eighth;
        Modifier modifier = (Modifier) this.ninth;
        // In kind 0 the first argument is the Composer and the second is not read.
        Composer composer = (Composer) obj;
        HomeSections.LiveSportsScreen(list, str, set, map, primaryCallback, secondaryCallback, tertiaryCallback, clickHandler, modifier, composer, RecomposeFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
      default:
        PointerInputScope scope = (PointerInputScope) this.first;
        Ref.BooleanRef volumeMode = (Ref.BooleanRef) this.second;
        AudioManager audioManager = (AudioManager) this.third;
        Activity activity = (Activity) this.fourth;
        MutableFloatState volume = (MutableFloatState) this.fifth;
        MutableState adjustmentType = (MutableState) this.sixth;
        MutableIntState percent = (MutableIntState) this.seventh;
        MutableIntState changeCount = (MutableIntState) this.eighth;
        MutableFloatState brightness = (MutableFloatState) this.ninth;
        PointerInputChange change = (PointerInputChange) obj;
        // The second argument is the drag delta along the axis, boxed as a Float.
        float floatValue = ((Float) obj2).floatValue();
        Checks.checkParameterNotNull(change, "change");
        // The change is consumed before any adjustment, even when neither branch ends up applying
        // one.
        change.consume();
        // A vertical drag over the scope's height (at least 300) changes volume or brightness.
        float c = PointerSizes.height(scope);
        if (c < 300.0f) {
          c = 300.0f;
        }
        // An upward drag (a negative delta) raises the level, and covering the full 0 to 1 range
        // takes 72% of the height. With a height of 1000, a delta of -72 gives 72 / 720 = +0.1. A
        // 200-tall scope is treated as 300, so the same +0.1 needs a delta of -21.6.
        float f = (-floatValue) / (c * 0.72f);
        // Volume mode with no AudioManager changes nothing, and brightness mode needs an Activity.
        if (volumeMode.element) {
          if (audioManager != null) {
            // Stream 3 is AudioManager.STREAM_MUSIC. The maximum is floored at 1 so the computed
            // index always falls within a valid range.
            int streamMaxVolume = audioManager.getStreamMaxVolume(3);
            if (streamMaxVolume < 1) {
              streamMaxVolume = 1;
            }
            float i2 = RangeUtil.clamp(volume.getFloatValue() + f, 0.0f, 1.0f);
            volume.setFloatValue(i2);
            // The fraction is scaled to a stream index, so 0.5 with a maximum of 15 rounds 7.5 up
            // to 8. Flags of 0 mean the system volume UI is not shown.
            audioManager.setStreamVolume(3, RangeUtil.clampInt(kotlin.math.MathKt.roundToInt(volume.getFloatValue() * streamMaxVolume), 0, streamMaxVolume), 0);
            adjustmentType.setValue(AdjustmentType.VOLUME);
            percent.setIntValue(kotlin.math.MathKt.roundToInt(volume.getFloatValue() * 100.0f));
            // The counter increases on every applied step, even when clamping left the level
            // unchanged.
            changeCount.setIntValue(changeCount.getIntValue() + 1);
          }
        }
        else if (activity != null) {
          // Brightness is clamped to at least 0.02, so dragging down stops at 2 percent.
          float i4 = RangeUtil.clamp(brightness.getFloatValue() + f, 0.02f, 1.0f);
          brightness.setFloatValue(i4);
          Window window = activity.getWindow();
          if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // screenBrightness overrides the brightness of this window only, as a 0 to 1 fraction.
            attributes.screenBrightness = brightness.getFloatValue();
            window.setAttributes(attributes);
          }
          adjustmentType.setValue(AdjustmentType.BRIGHTNESS);
          percent.setIntValue(kotlin.math.MathKt.roundToInt(brightness.getFloatValue() * 100.0f));
          changeCount.setIntValue(changeCount.getIntValue() + 1);
        }
        return Unit.INSTANCE;
    }
  }
}
