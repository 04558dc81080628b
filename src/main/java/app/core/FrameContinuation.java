/*
 * Links a Choreographer frame to a suspended continuation: on each frame it runs the function with
 * the frame time and resumes the continuation with the result.
 */
package app.core;

import android.view.Choreographer;

import app.core.ai3;
import app.core.m70;

public final class FrameContinuation implements Choreographer.FrameCallback {
    public final m70 continuation;
    public final ComposeFunction1 function;

    public FrameContinuation(m70 continuation, FrameSource frameSource,
                             ComposeFunction1 function) {
        this.continuation = continuation;
        this.function = function;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        Object result;
        try {
            result = function.invoke(frameTimeNanos);
        } catch (Throwable t) {
            result = ai3.a(t);
        }
        continuation.resumeWith(result);
    }
}
