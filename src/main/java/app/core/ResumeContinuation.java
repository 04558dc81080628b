/*
 * Resumes PointerInputHandler.handle. It stores the value it is resumed with in result, sets the
 * high bit of label, and calls handle again with itself so that the suspended state machine
 * continues from its saved label.
 */
package app.core;

public final class ResumeContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final PointerInputHandler outer;

    public ResumeContinuation(PointerInputHandler pointerInputHandler, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.outer = pointerInputHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspended call.
        this.label |= 0x80000000;
        return PointerInputHandler.handle(this.outer, this);
    }
}
