/*
 * Holds the suspended state of MainViewModel.loadChannelEpg between resumptions: label tracks the
 * step, result holds the resumed value and channel a kept local. invokeSuspend stores the result,
 * sets label's sign bit and re-enters loadChannelEpg with this continuation.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.selsara.app.data.model.LiveChannelEntity;

public final class LoadChannelContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public LiveChannelEntity channel;
    public final MainViewModel owner;

    public LoadChannelContinuation(MainViewModel owner, ContinuationImpl baseContinuation) {
        super(baseContinuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object proofData) {
        this.result = proofData;
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.loadChannelEpg(this.owner, null, null, 0L, this);
    }
}
