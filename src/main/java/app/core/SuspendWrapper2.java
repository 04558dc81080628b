/*
 * Continuation for ValueStore.read: on resume it saves the result, sets bit 31 of label, and calls
 * owner.read(null, this) again, returning what read returns.
 */
package app.core;

public final class SuspendWrapper2 extends Continuation2 {
    public Object result;
    public ValueCollector flowCollector;
    public String key;
    public int label;
    public final ValueStore owner;

    public SuspendWrapper2(ValueStore owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return owner.read(null, this);
    }
}
