/*
 * Value-producing action whose behaviour is chosen by kind, with up to six arguments held in
 * untyped fields that each case casts back. Kind 0 guards a tab switch behind two busy flags. Kind
 * 1 copies one layout's position relative to another, plus its size, into four int states. Kind 2
 * refreshes a selection holder and closes its session when the key or name changed. Any other kind
 * delegates to a list request builder.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class ComputeAction implements ContentValueSource {
    /**
     * Chooses the case in execute. The seven-argument constructor takes it directly; the six-state
     * constructor fixes it at 1.
     */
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
                MutableState firstBusy = (MutableState) first;
                MutableState secondBusy = (MutableState) second;
                MutableState source = (MutableState) third;
                MutableState target = (MutableState) fourth;
                MutableState flagState = (MutableState) fifth;
                MutableIntState counter = (MutableIntState) sixth;
                // Returns false and changes nothing while either busy flag is set. Otherwise it
                // copies the source tab into the target, raises the flag state, bumps the counter
                // and returns true.
                if ((Boolean) firstBusy.getValue() || (Boolean) secondBusy.getValue()) {
                    return false;
                }
                target.setValue((HomeScreenTab) source.getValue());
                ButtonDefaults.setStateFlag(flagState, true);
                counter.setIntValue(counter.getIntValue() + 1);
                return true;
            }
            case 1: {
                MutableState firstCoordinates = (MutableState) first;
                MutableState secondCoordinates = (MutableState) second;
                // The kind 1 constructor stores offsetX in sixth and shifts the others, so these
                // reads must stay paired with that constructor.
                MutableIntState offsetX = (MutableIntState) sixth;
                MutableIntState offsetY = (MutableIntState) third;
                MutableIntState width = (MutableIntState) fourth;
                MutableIntState height = (MutableIntState) fifth;
                LayoutCoordinates value2 = (LayoutCoordinates) firstCoordinates.getValue();
                // Coordinates that are no longer attached count as missing. If either side is
                // missing, the four states keep their previous values.
                if (value2 != null && !value2.isAttached()) {
                    value2 = null;
                }
                LayoutCoordinates b2 = (LayoutCoordinates) secondCoordinates.getValue();
                if (!(b2 == null || b2.isAttached())) {
                    b2 = null;
                }
                if (!(value2 == null || b2 == null)) {
                    // The packed position holds x in the high 32 bits and y in the low 32 bits as
                    // float bit patterns. The size packs width high and height low as plain ints.
                    long pos = MixedFillsKt.localPositionOf(value2, b2, 0L);
                    float posX = Float.intBitsToFloat((int) (pos >> 32));
                    float posY = Float.intBitsToFloat((int) (pos & 4294967295L));
                    offsetX.setIntValue(ChannelFactory.roundToInt(posX));
                    offsetY.setIntValue(ChannelFactory.roundToInt(posY));
                    width.setIntValue((int) (MixedFillsKt.sizeOf(b2) >> 32));
                    height.setIntValue((int) (MixedFillsKt.sizeOf(b2) & 4294967295L));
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
                // The key is compared by reference and the name by equality; config, extra and
                // args are replaced regardless.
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
                // An open session is closed and the holder reset only when the key or name
                // changed, so a repeat call with the same pair keeps the session open.
                if (session != null && changed) {
                    ((SessionImpl) session).close();
                    holder.session = null;
                    holder.reset();
                }
                return UnitValue.INSTANCE;
            }
            default:
                // Any other kind forwards the five remaining fields to the builder and returns its
                // result.
                return ((ListRequestBuilder) first).build((ListRequest) second, (ArrayList) third, (LinkedHashMap) fourth,
                        (List) fifth, (ArrayList) sixth);
        }
    }

    /**
     * Builds a kind 1 action that measures second relative to first; the field order differs from
     * the parameter order.
     */
    public ComputeAction(MutableState first, MutableState second, MutableIntState offsetX, MutableIntState offsetY,
                         MutableIntState width, MutableIntState height) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.sixth = offsetX;
        this.third = offsetY;
        this.fourth = width;
        this.fifth = height;
    }
}
