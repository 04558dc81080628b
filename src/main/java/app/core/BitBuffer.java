/*
 * Packs several unrelated roles into one object that shares a buffer reference and two int
 * counters, index and rangeCount, which each variant reads differently. As a bit reader, index is
 * the current byte and rangeCount the bits already consumed in it; readBits advances both and
 * bitsLeft derives the remainder from them. As an offset wrapper, list edits go to the wrapped
 * ListBuffer with index added only while rangeCount is zero; append raises rangeCount and endScope
 * lowers it. Each method casts buffer to the type its variant stores, so calling one on another
 * variant throws ClassCastException.
 */
package app.core;

import java.lang.reflect.Array;

/**
 * Shared holder whose behaviour depends on {@link #variant}: 0 reads bits from a byte array,
 * 1 is a byte matrix, 2 is a node of a 256-entry table, 3 offsets an applier's indices,
 * 4 holds a click handler, 5 wraps an index mapper and 6 delegates to a time transform.
 */
public final class BitBuffer implements ListBuffer, IndexMapper, OffsetTracker {
    /**
     * Set once per constructor. Only toString branches on it; the other methods rely on the caller
     * using the right variant.
     */
    public final int variant;
    public final Object buffer;
    public int index;
    public int rangeCount;

    /**
     * Any i3 other than 2 takes the default branch and builds a byte matrix, yet variant still
     * records i3 as given.
     */
    public BitBuffer(int i, int i2, int i3) {
        variant = i3;
        switch (i3) {
            case 2:
                {
                    buffer = null;
                    index = i;
                    int bits = i2 & 7;
                    // Low three bits of i2, with zero read as a full 8: i2 = 13 gives 5 and i2 =
                    // 16 gives 8.
                    rangeCount = bits == 0 ? 8 : bits;
                    return;
                }
            default:
                {
                    int[] dimensions = new int[2];
                    dimensions[1] = i;
                    dimensions[0] = i2;
                    // Dimensions {i2, i} yield byte[i2][i], that is i2 rows of i columns. This
                    // matches getByte and setByte, which take the column first and the row second.
                    buffer = (byte[][]) Array.newInstance(byte.class, dimensions);
                    // For the matrix, index holds the column count and rangeCount the row count,
                    // and toString reads them back that way.
                    index = i;
                    rangeCount = i2;
                    return;
                }
        }
    }

    @Override
    public boolean isEmpty() {
        // Reports non-empty for every variant.
        return false;
    }

    @Override
    public void insertAt(int index, Object element) {
        ((ListBuffer) buffer).insertAt(index + (rangeCount == 0 ? this.index : 0), element);
    }

    @Override
    public void append(Object element) {
        // Counts nesting before delegating. While the count is above zero, insertAt, setAt,
        // removeAt and moveRange stop adding the offset.
        this.rangeCount++;
        ((ListBuffer) buffer).append(element);
    }

    @Override
    public void appendWith(Object obj, SuspendFunction2 suspendFunction2) {
        ((ListBuffer) buffer).appendWith(obj, suspendFunction2);
    }

    @Override
    public void clear() {
        ((ListBuffer) buffer).clear();
    }

    @Override
    public void moveRange(int i, int i2, int i3) {
        int offset;
        // Source and destination are shifted by the same offset; the count is passed on unchanged.
        if (rangeCount == 0) {
            offset = index;
        } else {
            offset = 0;
        }
        ((ListBuffer) buffer).moveRange(i + offset, i2 + offset, i3);
    }

    @Override
    public void removeAt(int index, int length) {
        ((ListBuffer) buffer).removeAt(index + (rangeCount == 0 ? this.index : 0), length);
    }

    @Override
    public TimeRef transformForward(long timeNanos, TimeRef initial, TimeRef target, TimeRef initialVelocity) {
        return ((TimeTransform) buffer).transformForward(timeNanos, initial, target, initialVelocity);
    }

    @Override
    public int toTransformed(int offset) {
        int result = ((IndexMapper) buffer).toTransformed(offset);
        // Only offsets from 0 to rangeCount inclusive are checked against index; any other offset
        // returns the wrapped result unchecked.
        if (offset >= 0 && offset <= rangeCount) {
            OffsetChecks.checkTransformed(result, index, offset);
        }
        return result;
    }

    @Override
    public int toOriginal(int offset) {
        int result = ((IndexMapper) buffer).toOriginal(offset);
        // Mirror of toTransformed: here the bound is index and the value handed to the check is
        // rangeCount.
        if (offset >= 0 && offset <= index) {
            OffsetChecks.checkOriginal(result, rangeCount, offset);
        }
        return result;
    }

    public int bitsLeft() {
        // Remaining bits are the whole bytes from index on, minus the bits already taken from the
        // current byte. A 4-byte array at index 1 with rangeCount 3 leaves 3 * 8 - 3 = 21.
        return (((byte[]) buffer).length - index) * 8 - rangeCount;
    }

    @Override
    public void endScope() {
        // Guards against an endScope with no earlier append; the decrement undoes the matching
        // append's increment.
        if (rangeCount <= 0) {
            ApplierErrors.report("OffsetApplier up called with no corresponding down");
        }
        rangeCount--;
        ((ListBuffer) buffer).endScope();
    }

    @Override
    public int getRangeCount() {
        return rangeCount;
    }

    @Override
    public TimeRef transformBackward(long timeNanos, TimeRef initial, TimeRef target, TimeRef initialVelocity) {
        return ((TimeTransform) buffer).transformBackward(timeNanos, initial, target, initialVelocity);
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public void setAt(int index, Object element) {
        ((ListBuffer) buffer).setAt(index + (rangeCount == 0 ? this.index : 0), element);
    }

    @Override
    public void release() {}

    @Override
    public long timeOf(TimeRef initial, TimeRef target, TimeRef initialVelocity) {
        int delay = getRangeCount();
        // Adds index and rangeCount as milliseconds and converts the sum to nanoseconds: 100 and
        // 50 give 150,000,000.
        return (getIndex() + delay) * 1000000L;
    }

    @Override
    public TimeRef transformAtTime(TimeRef initial, TimeRef target, TimeRef initialVelocity) {
        long timeNanos = timeOf(initial, target, initialVelocity);
        // Evaluates the forward transform at the time timeOf derives, not at a time the caller
        // supplies.
        return ((TimeTransform) buffer).transformForward(timeNanos, initial, target, initialVelocity);
    }

    public byte getByte(int i, int i2) {
        // The row is the second argument and the column the first.
        return ((byte[][]) buffer)[i2][i];
    }

    @Override
    public String toString() {
        switch (variant) {
            case 1:
                {
                    int columns = index;
                    int rows = rangeCount;
                    // Each cell prints as two characters: " 0" or " 1" for those byte values, and
                    // two spaces for any other value.
                    StringBuilder sb = new StringBuilder(columns * 2 * rows + 2);
                    for (int i3 = 0; i3 < rows; i3++) {
                        byte[] bytes = ((byte[][]) buffer)[i3];
                        for (int i4 = 0; i4 < columns; i4++) {
                            switch (bytes[i4]) {
                                case 0:
                                    sb.append(" 0");
                                    break;
                                case 1:
                                    sb.append(" 1");
                                    break;
                                default:
                                    sb.append("  ");
                                    break;
                            }
                        }
                        sb.append('\n');
                    }
                    return sb.toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Reads count bits, most significant first, across byte boundaries. count must be 1 to 32 and
     * no more than bitsLeft, or an IllegalArgumentException carrying count is thrown.
     */
    public int readBits(int count) {
        byte[] bytes = (byte[]) buffer;
        if (count < 1 || count > 32 || count > bitsLeft()) {
            throw new IllegalArgumentException(String.valueOf(count));
        }
        int bitOffset = rangeCount;
        int result = 0;
        if (bitOffset > 0) {
            // finish the partly read byte first
            int available = 8 - bitOffset;
            int taken = Math.min(count, available);
            int shift = available - taken;
            int position = index;
            // The mask keeps the taken bits just below those already read. With rangeCount 3,
            // count 2 and byte 0xB6 (1011 0110): available is 5, shift is 3 and the mask is 0001
            // 1000, which gives binary 10 = 2.
            result = (255 >> 8 - taken << shift & bytes[position]) >> shift;
            count -= taken;
            // A finished byte resets the bit offset and moves to the next byte, so the loop below
            // starts on a byte boundary.
            if ((rangeCount += taken) == 8) {
                rangeCount = 0;
                index = position + 1;
            }
        }
        if (count > 0) {
            for (; count >= 8; count -= 8) {
                int position = index;
                // Masking with 0xff stops a negative byte from sign-extending over the bits
                // already in result.
                result = result << 8 | bytes[position] & 0xff;
                index = position + 1;
            }
            if (count > 0) {
                int shift = 8 - count;
                // Leftover bits come from the top of the next byte and are appended below result.
                // Reading 3 bits from 0xB6 at bit 0 uses mask 1110 0000 and gives 101 = 5.
                // rangeCount is zero here, so adding count records the partly read byte.
                int value = (bytes[index] & 255 >> shift << shift) >> shift | result << count;
                rangeCount += count;
                return value;
            }
        }
        // A 32-bit read puts its first bit in the sign bit, so the returned int can be negative.
        return result;
    }

    public void setByte(int i, int i2, int value) {
        ((byte[][]) buffer)[i2][i] = (byte) value;
    }

    /**
     * Starts at byte 0, bit 0, because index and rangeCount default to zero.
     */
    public BitBuffer(byte[] bytes) {
        variant = 0;
        buffer = bytes;
    }

    public BitBuffer(IndexMapper indexMapper, int index, int count) {
        variant = 5;
        buffer = indexMapper;
        this.index = index;
        this.rangeCount = count;
    }

    public BitBuffer() {
        variant = 2;
        // An empty 256-slot array of child nodes.
        buffer = new BitBuffer[256];
        index = 0;
        rangeCount = 0;
    }

    public BitBuffer(ListBuffer target, int offset) {
        variant = 3;
        buffer = target;
        // rangeCount stays zero, so the offset applies until append is called.
        index = offset;
    }

    public BitBuffer(int i, int i2, ClickHandler clickHandler) {
        variant = 4;
        index = i;
        rangeCount = i2;
        buffer = clickHandler;
    }

    public BitBuffer(int i, int i2, TimeFunction timeFunction) {
        variant = 6;
        index = i;
        rangeCount = i2;
        // i and i2 stay in the fields for timeOf and also go into the RangeTransform.
        buffer = new TimeTransform(new RangeTransform(i, i2, timeFunction));
    }
}
