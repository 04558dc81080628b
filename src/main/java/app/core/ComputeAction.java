package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Callback whose kind chooses how the six slots are read; most kinds cast them to fixed types.
 */
public final class ComputeAction implements ContentValueSource {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public ComputeAction(Object first, Object second, Object third, Object fourth,
                         Object fifth, Object sixth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public Object execute() {
        switch (kind) {
            case 0: {
                BooleanState firstBusy = (BooleanState) first;
                BooleanState secondBusy = (BooleanState) second;
                BooleanState source = (BooleanState) third;
                BooleanState target = (BooleanState) fourth;
                BooleanState flagState = (BooleanState) fifth;
                ObservableLong counter = (ObservableLong) sixth;
                // Refuses while either busy flag is set and returns false. Otherwise it copies the
                // screen, sets the flag and bumps the counter, so each accepted request is seen
                // even when the screen is unchanged.
                if ((Boolean) firstBusy.getValue() || (Boolean) secondBusy.getValue()) {
                    return false;
                }
                target.setValue((AppScreen) source.getValue());
                ButtonDefaults.setStateFlag(flagState, true);
                counter.set(counter.get() + 1);
                return true;
            }
            case 1: {
                BooleanState firstCoordinates = (BooleanState) first;
                BooleanState secondCoordinates = (BooleanState) second;
                ObservableLong offsetX = (ObservableLong) sixth;
                ObservableLong offsetY = (ObservableLong) third;
                ObservableLong width = (ObservableLong) fourth;
                ObservableLong height = (ObservableLong) fifth;
                Bounds value2 = (Bounds) firstCoordinates.getValue();
                // Bounds that are not set count as absent. Both are needed; otherwise the outputs
                // keep their old values.
                if (value2 != null && !value2.isSet()) {
                    value2 = null;
                }
                Bounds b2 = (Bounds) secondCoordinates.getValue();
                if (!(b2 == null || b2.isSet())) {
                    b2 = null;
                }
                if (!(value2 == null || b2 == null)) {
                    // The offset packs x in the high 32 bits and y in the low 32 bits as float
                    // bits, and each is rounded to the nearest int. The size packs width and
                    // height as ints the same way.
                    long pos = value2.offsetTo(b2, 0L);
                    float posX = Float.intBitsToFloat((int) (pos >> 32));
                    float posY = Float.intBitsToFloat((int) (pos & 4294967295L));
                    offsetX.set(ChannelFactory.roundToInt(posX));
                    offsetY.set(ChannelFactory.roundToInt(posY));
                    width.set((int) (b2.getSize() >> 32));
                    height.set((int) (b2.getSize() & 4294967295L));
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                SelectionHolder holder = (SelectionHolder) first;
                SelectionConfig config = (SelectionConfig) second;
                SelectionKey key = (SelectionKey) third;
                String value = (String) fourth;
                Object[] args = (Object[]) sixth;
                boolean changed = false;
                SelectionKey stateKey = holder.key;
                // The key is compared by identity and the name by equality. A change to either
                // closes the open session and resets the holder, while config, extra and args are
                // replaced without a reset.
                if (stateKey != key) {
                    holder.key = key;
                    changed = true;
                }
                if (!Checks.areEqual(holder.name, value)) {
                    holder.name = value;
                    changed = true;
                }
                holder.config = config;
                holder.extra = this.fifth;
                holder.args = args;
                SelectionSession session = holder.session;
                if (session != null && changed) {
                    ((SessionImpl) session).close();
                    holder.session = null;
                    holder.reset();
                }
                return UnitValue.INSTANCE;
            }
            default:
                return ((ListRequestBuilder) first).build((ListRequest) second, (ArrayList) third, (LinkedHashMap) fourth,
                        (List) fifth, (ArrayList) sixth);
        }
    }

    /**
     * The slot order is uneven: offsetX goes to sixth and offsetY to third, which matches how kind
     * 1 reads them.
     */
    public ComputeAction(BooleanState first, BooleanState second, ObservableLong offsetX, ObservableLong offsetY,
                         ObservableLong width, ObservableLong height) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.sixth = offsetX;
        this.third = offsetY;
        this.fourth = width;
        this.fifth = height;
    }
}
