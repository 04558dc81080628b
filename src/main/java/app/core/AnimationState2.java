/*
 * Holds an animated value together with its vector form, a running flag and per-component bounds.
 * The constructor builds an AnimationRunState from the converter and initial value, then picks
 * default lower and upper bound vectors for the velocity vector's dimension. startAnimation and
 * snapTo both hand their work blocks to ExclusiveMutex.runExclusive with the same mutatorMutex.
 * resetToIdle puts the run state back to its idle form, and coerceToBounds clamps a value only
 * when the bounds differ from those defaults.
 */
package app.core;

public final class AnimationState2 {

    public final AnimationRunState animationState;
    public final SlotPair converter;
    public final ObservableState isRunning;
    public final ObservableState currentValue;
    public final AnimVector lowerBound;
    public final AnimVector upperBound;
    public final AnimVector lowerBoundVector;
    public final AnimVector upperBoundVector;
    public final Object target;
    public final ExclusiveMutex mutatorMutex;

    public AnimationState2(Object initialValue, SlotPair converter, Object target) {
        AnimVector bound;
        this.converter = converter;
        this.target = target;
        this.animationState = new AnimationRunState(converter, initialValue, null, 60);
        Boolean initial = Boolean.FALSE;
        this.isRunning = StateFactory.createState(initial);
        this.currentValue = StateFactory.createState(initialValue);
        this.mutatorMutex = new ExclusiveMutex();
        new TargetHolder(3, target);
        AnimVector velocity = this.animationState.velocityVector;
        // The concrete class of the velocity vector picks the bound set; any class other than the
        // one-, two- and three-component ones gets the four-component bounds.
        boolean scalar = velocity instanceof AnimVector1;
        if (scalar) {
            bound = VectorBounds.LOWER_1;
        } else if (velocity instanceof AnimVector2) {
            bound = VectorBounds.LOWER_2;
        } else if (velocity instanceof AnimVector3) {
            bound = VectorBounds.LOWER_3;
        } else {
            bound = VectorBounds.LOWER_4;
        }
        this.lowerBoundVector = bound;
        if (scalar) {
            bound = VectorBounds.UPPER_1;
        } else if (velocity instanceof AnimVector2) {
            bound = VectorBounds.UPPER_2;
        } else if (velocity instanceof AnimVector3) {
            bound = VectorBounds.UPPER_3;
        } else {
            bound = VectorBounds.UPPER_4;
        }
        this.upperBoundVector = bound;
        // lowerBound and upperBound start out as the same objects as the default vectors, and
        // coerceToBounds compares against exactly those defaults.
        this.lowerBound = this.lowerBoundVector;
        this.upperBound = this.upperBoundVector;
    }

    public AnimationState2(Object initialValue, SlotPair converter, Object target, int mask) {
        // Bit value 4 in mask means no target was supplied, so null is passed instead of the
        // argument.
        this(initialValue, converter, (mask & 4) != 0 ? null : target);
    }

    public static final Object coerceToBounds(AnimationState2 state, Object value) {
        SlotPair converter = state.converter;
        AnimVector upperBound = state.upperBound;
        AnimVector lowerBound = state.lowerBound;
        // Clamping is skipped when both bounds equal the defaults. Otherwise each component
        // outside [low, high] is coerced in: with bounds 0..1, a component of 1.5 becomes 1.0.
        if (!Checks.areEqual(lowerBound, state.lowerBoundVector) || !Checks.areEqual(upperBound, state.upperBoundVector)) {
            Object converted = converter.toVector.invoke(value);
            AnimVector vector = (AnimVector) converted;
            int size = vector.size();
            int updated = 0;
            for (int i = 0; i < size; i++) {
                float current = vector.get(i);
                float low = lowerBound.get(i);
                float high = upperBound.get(i);
                if (current < low || current > high) {
                    float clamped = RangeUtil.coerceIn(vector.get(i), lowerBound.get(i), upperBound.get(i));
                    vector.set(clamped, i);
                    updated = 1;
                }
            }
            // The value is rebuilt through fromVector only if some component moved; otherwise the
            // caller's original object is returned unchanged.
            if (updated != 0) {
                Object restored = converter.fromVector.invoke(converted);
                return restored;
            }
        }
        return value;
    }

    public static final void resetToIdle(AnimationState2 state) {
        AnimationRunState animation = state.animationState;
        animation.velocityVector.reset();
        // Sets the frame time to the Long.MIN_VALUE sentinel and clears isRunning along with the
        // velocity.
        animation.lastFrameTimeNanos = Long.MIN_VALUE;
        state.isRunning.setValue(Boolean.FALSE);
    }

    public static Object startAnimation(AnimationState2 state, Object target, AnimSpec spec, Function1 onFrame, Continuation continuation, int mask) {
        // The velocity vector is converted to value form here and back to a vector for
        // TargetedAnimation below, so the animation starts from a vector derived from the current
        // velocity.
        Object currentVector = state.converter.fromVector.invoke(state.animationState.velocityVector);
        // Bit value 8 in mask drops onFrame, and a null frame callback is passed on.
        Function1 frameCallback = ((mask & 8) != 0) ? null : onFrame;
        Object value = state.getCurrentValue();
        Object targetValue = target;
        SlotPair converter = state.converter;
        TargetedAnimation wrapper = new TargetedAnimation(spec, converter, value, targetValue, (AnimVector) converter.toVector.invoke(currentVector));
        long lastFrameTime = state.animationState.lastFrameTimeNanos;
        return ExclusiveMutex.runExclusive(state.mutatorMutex, new AnimateToBlock(state, currentVector, wrapper, lastFrameTime, frameCallback, null), continuation);
    }

    public final Object getCurrentValue() {
        return this.animationState.valueHolder.getValue();
    }

    public final Object snapTo(Object target, Continuation continuation) {
        SnapToBlock body = new SnapToBlock(this, target, null, 0);
        ExclusiveMutex mutator = this.mutatorMutex;
        Object result = ExclusiveMutex.runExclusive(mutator, body, continuation);
        // A suspended run hands COROUTINE_SUSPENDED straight back to the caller; any completed
        // result is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
