/*
 * Walks a character sequence backward from index, returning the Unicode directionality of each
 * code point before it and moving index past that code point. Characters below 0x700 take their
 * directionality from a table filled once at class load; all other code points go through
 * Character.getDirectionality.
 */
package app.core;

public final class BidiScanner {

    /** Directionality lookup table for characters 0–1791. */
    public static final byte[] bidiTable = new byte[1792];

    static {
        for (int i = 0; i < bidiTable.length; i++) {
            bidiTable[i] = Character.getDirectionality(i);
        }
    }

    public final CharSequence text;
    public int index;
    public final int length;
    public char lastChar;

    public BidiScanner(CharSequence text) {
        this.text = text;
        this.length = text.length();
    }

    public final byte previousDirectionality() {
        // index must be at least 1. For a surrogate pair, index moves back by two, and lastChar
        // keeps the low surrogate rather than the whole code point.
        this.lastChar = this.text.charAt(this.index - 1);
        if (Character.isLowSurrogate(this.lastChar)) {
            int c = Character.codePointBefore(this.text, this.index);
            this.index -= Character.charCount(c);
            return Character.getDirectionality(c);
        }
        this.index--;
        return this.lastChar < 0x700 ? bidiTable[lastChar] : Character.getDirectionality(this.lastChar);
    }
}
