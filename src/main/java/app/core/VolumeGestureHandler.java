package app.core;

import android.app.Activity;
import android.media.AudioManager;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class VolumeGestureHandler implements PointerInputEventHandler {
    public final Activity activity;
    public final AudioManager audioManager;
    public final PointerPosition brightnessRange;
    public final PointerPosition dragEnd;
    public final StateHolder dragStart;
    public final ObservableLong onSwipe;
    public final ObservableLong volumeRange;

    public VolumeGestureHandler(AudioManager audioManager, Activity activity, PointerPosition pointerPosition, PointerPosition pointerPosition2, StateHolder stateHolder, ObservableLong observableLong, ObservableLong observableLong2) {
        this.audioManager = audioManager;
        this.activity = activity;
        this.brightnessRange = pointerPosition;
        this.dragEnd = pointerPosition2;
        this.dragStart = stateHolder;
        this.onSwipe = observableLong;
        this.volumeRange = observableLong2;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // The flag starts true and is shared by both handlers below, so each sees the other's
        // changes.
        FlagHolder flagHolder = new FlagHolder(0);
        flagHolder.element = true;
        // This handler gets dragEnd but not dragStart, onSwipe or volumeRange; those go only to
        // the second handler.
        ScreenLambda2 screenLambda2 = new ScreenLambda2(pointerInputScope, flagHolder, this.audioManager, this.activity, this.brightnessRange, this.dragEnd, 2);
        GestureHandler gestureHandler = new GestureHandler(pointerInputScope, flagHolder, this.audioManager, this.activity, this.brightnessRange, this.dragStart, this.onSwipe, this.volumeRange, this.dragEnd);
        float f = SelectionUtils.threshold;
        StoreConfig storeConfig = new StoreConfig(18);
        StoreConfig storeConfig2 = new StoreConfig(18);
        Object obj3 = PointerGestures.detectGestures(pointerInputScope, new TimedUpdateCoroutine(screenLambda2, gestureHandler, storeConfig, storeConfig2, null), continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // COROUTINE_SUSPENDED is passed through so the caller resumes later; any other result
        // becomes Unit.
        return obj3 == coroutineSingletons ? obj3 : unit;
    }
}
