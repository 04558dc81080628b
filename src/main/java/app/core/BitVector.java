/*
 * Keeps a growable sequence of bits packed into an int array, with a logical length held apart
 * from the allocated capacity. Bits are appended one at a time by add, or in groups by appendBits,
 * and both grow the array through ensureCapacity first. The vector can be read at a position,
 * searched forward for the next set or clear bit, checked for an all-zero range, reversed in
 * place, copied with clone, and printed as a bit pattern. Fields are public and mutable, so
 * callers can change size or words directly.
 */
package app.core;

import java.util.Arrays;

public final class BitVector implements Cloneable {
    public static final int[] EMPTY_WORDS = new int[0];
    /**
     * Logical number of bits. words may hold more than this, because ensureCapacity
     * over-allocates.
     */
    public int size;
    /**
     * Bit n is stored in words[n / 32] at bit n & 31, so position 0 is the least significant bit
     * of word 0.
     */
    public int[] words;

    public BitVector() {
        this.size = 0;
        this.words = EMPTY_WORDS;
    }

    /**
     * Grows the array first, then ORs in a 1 only for true. A false value just advances size and
     * relies on the new position already reading 0. Example: at size 33 a true value sets bit 1 of
     * word 1.
     */
    public final void add(boolean value) {
        int i = this.size;
        ensureCapacity(i + 1);
        if (value) {
            int[] iArr = this.words;
            int i2 = this.size;
            int i3 = i2 / 32;
            iArr[i3] = (1 << (i2 & 31)) | iArr[i3];
        }
        this.size++;
    }

    /**
     * Writes the low numBits of value most significant first. For example, appendBits(0b101, 3) at
     * size 5 sets positions 5 and 7 and leaves 6 untouched. A numBits of 0 appends nothing, and 32
     * copies the whole int.
     */
    public final void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        int i = this.size;
        ensureCapacity(i + numBits);
        for (int i2 = numBits - 1; i2 >= 0; i2--) {
            if (((1 << i2) & value) != 0) {
                int[] iArr = this.words;
                int i3 = i / 32;
                iArr[i3] = iArr[i3] | (1 << (i & 31));
            }
            i++;
        }
        this.size = i;
    }

    /**
     * Grows only when the requested bit count exceeds the current capacity, and leaves 25%
     * headroom. Example: a request for 40 bits on an empty array gives ceil(40 / 0.75) = 54 bits,
     * rounded up to (54 + 31) / 32 = 2 words (64 bits).
     */
    public final void ensureCapacity(int size) {
        if (size > this.words.length * 32) {
            int[] iArr = this.words;
            int length = (((int) Math.ceil(size / 0.75f)) + 31) / 32;
            int[] iArr2 = new int[length];
            // The old words are copied to the front, and the added tail starts as zeros.
            System.arraycopy(iArr, 0, iArr2, 0, iArr.length);
            this.words = iArr2;
        }
    }

    @Override
    public final Object clone() {
        int[] iArr = this.words;
        int[] iArrCopyOf = Arrays.copyOf(iArr, iArr.length);
        int i = this.size;
        // This constructor sets no fields, so both are assigned right after it.
        BitVector bitVector = new BitVector(0, 0);
        bitVector.words = iArrCopyOf;
        bitVector.size = i;
        return bitVector;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof BitVector)) {
            return false;
        }
        BitVector bitVector = (BitVector) other;
        // Arrays.equals compares every word, including capacity past size. The arrays must
        // therefore have the same length and contents, not only the same first size bits.
        return this.size == bitVector.size && Arrays.equals(this.words, bitVector.words);
    }

    /**
     * Checks only the array bounds, not size. A position inside the last word but past size
     * returns whatever bit is stored there.
     */
    public final boolean get(int position) {
        return (this.words[position / 32] & (1 << (position & 31))) != 0;
    }

    @Override
    public final int hashCode() {
        return (this.size * 31) + Arrays.hashCode(this.words);
    }

    /**
     * Tests the half-open range [start, end) and throws unless 0 <= start <= end <= size. An empty
     * range is clear.
     */
    public final boolean isRangeClear(int start, int end) {
        if (end < start || start < 0 || end > this.size) {
            throw new IllegalArgumentException();
        }
        if (end == start) {
            return true;
        }
        int i = end - 1;
        int i2 = start / 32;
        int i3 = i / 32;
        int i4 = i2;
        while (i4 <= i3) {
            // The low bit of the mask is start & 31 in the first word and 0 in every later word.
            int i5 = i4 > i2 ? 0 : start & 31;
            // The high bit of the mask is (end - 1) & 31 in the last word and 31 elsewhere.
            int i6 = i4 >= i3 ? 31 & i : 31;
            // When the high bit is 31, 2 << 31 overflows to 0, and 0 - 1 gives all ones. Example:
            // start 3 and end 40 test bits 3..31 of word 0, then bits 0..7 of word 1, which are
            // positions 32..39.
            if (((((2 << i6) - 1) - ((1 << i5) - 1)) & this.words[i4]) != 0) {
                return false;
            }
            i4++;
        }
        return true;
    }

    /**
     * Returns the first clear position at or after newLength. It returns size when no clear
     * position exists or when newLength is already at or past size.
     */
    public final int nextClearBit(int newLength) {
        int i = this.size;
        if (newLength >= i) {
            return i;
        }
        int i2 = newLength / 32;
        // -(1 << k) has every bit from k upward set. Inverting the word and ANDing with this mask
        // leaves the clear bits at or above the start. Example: a start of 5 gives a mask of
        // ...11100000.
        int i3 = (~this.words[i2]) & (-(1 << (newLength & 31)));
        while (i3 == 0) {
            i2++;
            int[] iArr = this.words;
            if (i2 == iArr.length) {
                return this.size;
            }
            i3 = ~iArr[i2];
        }
        // Capping at size keeps a clear bit found in the unused tail of the last word from being
        // reported past the end.
        return Math.min((i2 * 32) + Integer.numberOfTrailingZeros(i3), this.size);
    }

    /**
     * Works like nextClearBit but scans the words without inverting them, and likewise returns
     * size when nothing is found.
     */
    public final int nextSetBit(int newLength) {
        int i = this.size;
        if (newLength >= i) {
            return i;
        }
        int i2 = newLength / 32;
        int i3 = (-(1 << (newLength & 31))) & this.words[i2];
        while (i3 == 0) {
            i2++;
            int[] iArr = this.words;
            if (i2 == iArr.length) {
                return this.size;
            }
            i3 = iArr[i2];
        }
        return Math.min((i2 * 32) + Integer.numberOfTrailingZeros(i3), this.size);
    }

    /**
     * Mirrors the first size bits, so old position size-1 becomes position 0. Each used word is
     * bit-reversed and stored in mirrored order. The result is then shifted down by the number of
     * padding bits.
     */
    public final void reverse() {
        int[] iArr = new int[this.words.length];
        int i = this.size;
        int i2 = (i - 1) / 32;
        int i3 = i2 + 1;
        for (int i4 = 0; i4 < i3; i4++) {
            iArr[i2 - i4] = Integer.reverse(this.words[i4]);
        }
        int i5 = this.size;
        int i6 = i3 * 32;
        if (i5 != i6) {
            // Example: for size 40 there are 2 words and 24 padding bits. Old bit 39 (bit 7 of
            // word 1) lands at bit 24 of new word 0, and the shift by 24 moves it to bit 0.
            int i7 = i6 - i5;
            int i8 = iArr[0] >>> i7;
            for (int i9 = 1; i9 < i3; i9++) {
                int i10 = iArr[i9];
                // Carries the low bits of the next word into the top of the current word as the
                // whole sequence shifts down.
                iArr[i9 - 1] = i8 | (i10 << (32 - i7));
                i8 = i10 >>> i7;
            }
            iArr[i2] = i8;
        }
        this.words = iArr;
    }

    /**
     * Sets a bit without changing size or growing the array, so the position must already fit in
     * words.
     */
    public final void set(int newLength) {
        int[] iArr = this.words;
        int i = newLength / 32;
        iArr[i] = (1 << (newLength & 31)) | iArr[i];
    }

    /**
     * Rounds up to whole bytes. For example, 9 bits give 2.
     */
    public final int sizeInBytes() {
        return (this.size + 7) / 8;
    }

    @Override
    public final String toString() {
        int i = this.size;
        // The capacity covers one character per bit, one space per group of 8, and one extra.
        StringBuilder sb = new StringBuilder((i / 8) + i + 1);
        for (int i2 = 0; i2 < this.size; i2++) {
            // Puts a space before every group of 8 bits, including the first, so the output starts
            // with a space when size is not 0.
            if ((i2 & 7) == 0) {
                sb.append(' ');
            }
            sb.append(get(i2) ? 'X' : '.');
        }
        return sb.toString();
    }

    /**
     * Creates size zero bits with exactly enough words and no headroom.
     */
    public BitVector(int size) {
        this.size = size;
        this.words = new int[(size + 31) / 32];
    }

    public BitVector(int i, int i2) {
    }
}
