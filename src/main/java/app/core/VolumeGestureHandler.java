/*
 * Sets up touch handling for a player screen that adjusts audio through the AudioManager and works
 * with the Activity's window. Every invoke builds two gesture callbacks over the same pointer
 * scope, activity, audio manager and float and int states. It bundles them with two
 * StoreConfig(18) values into a TimedUpdateCoroutine and hands that to
 * PointerGestures.detectGestures. The handler then waits on detection for as long as that runs in
 * the pointer input scope.
 */
package app.core;

import android.app.Activity;
import android.media.AudioManager;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Ref;

public final class VolumeGestureHandler implements PointerInputEventHandler {
    public final Activity activity;
    public final AudioManager audioManager;
    public final MutableFloatState brightnessRange;
    public final MutableFloatState dragEnd;
    public final MutableState dragStart;
    public final MutableIntState onSwipe;
    public final MutableIntState volumeRange;

    public VolumeGestureHandler(AudioManager audioManager, Activity activity, MutableFloatState pointerPosition, MutableFloatState pointerPosition2, MutableState stateHolder, MutableIntState observableLong, MutableIntState observableLong2) {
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
        // The flag starts true and is created fresh for each invocation. Both callbacks receive
        // the same reference, so a change made by one is seen by the other.
        Ref.BooleanRef flagHolder = new Ref.BooleanRef();
        flagHolder.element = true;
        // Receives dragEnd but not dragStart or the int states, which go only to gestureHandler.
        ScreenLambda2 screenLambda2 = new ScreenLambda2(pointerInputScope, flagHolder, this.audioManager, this.activity, this.brightnessRange, this.dragEnd, 2);
        GestureHandler gestureHandler = new GestureHandler(pointerInputScope, flagHolder, this.audioManager, this.activity, this.brightnessRange, this.dragStart, this.onSwipe, this.volumeRange, this.dragEnd);
        StoreConfig storeConfig = new StoreConfig(18);
        StoreConfig storeConfig2 = new StoreConfig(18);
        Object obj3 = PointerGestures.detectGestures(pointerInputScope, new TimedUpdateCoroutine(screenLambda2, gestureHandler, storeConfig, storeConfig2, null), continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Passes the suspension marker up when detection suspends, and otherwise reports
        // completion as Unit.
        return obj3 == coroutineSingletons ? obj3 : unit;
    }
}
