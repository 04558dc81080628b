/*
 * Defines shared option keys, built once in a static initializer, and a helper that sets a default
 * limit of 200 on an option holder.
 */
package app.core;

public abstract class StreamCodecs {

    public static final OptionKey modeOption;

    public static final OptionKey bufferPairOption;

    public static final OptionKey disabledFlagOption;

    public static final OptionKey enabledFlagOption;

    static {
        ModeValue mode = ModeValue.DEFAULT;
        modeOption = new OptionKey(mode);
        // Each capacity of 4096 is validated before its BoundedBuffer is created, so both halves
        // of the pair get the same size.
        CapacityChecks.validate(4096);
        BoundedBuffer firstBuffer = new BoundedBuffer(4096);
        CapacityChecks.validate(4096);
        BoundedBuffer secondBuffer = new BoundedBuffer(4096);
        BufferPair pair = new BufferPair(firstBuffer, secondBuffer);
        bufferPairOption = new OptionKey(pair);
        disabledFlagOption = new OptionKey(Boolean.FALSE);
        enabledFlagOption = new OptionKey(Boolean.TRUE);
    }

    public static final void setDefaultLimit(OptionHolder holder) {
        OptionKey key = CoreOptions.limitOption;
        LimitValue limit = new LimitValue(200);
        Object current = holder.options;
        MutableOptions options;
        // A holder that already holds MutableOptions is written in place; an OptionSet is copied
        // first, and any other type fails with AssertionError.
        if (current instanceof MutableOptions) {
            options = (MutableOptions) current;
        } else {
            if (!(current instanceof OptionSet)) {
                throw new AssertionError();
            }
            // replace the read-only set with a mutable copy before writing
            options = new MutableOptions((OptionSet) current);
            holder.options = options;
        }
        options.put(CoreOptions.limitOption, limit);
    }
}
