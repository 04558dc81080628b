/*
 * Holds a message text and an optional integer code; hasCode tells whether a code was supplied,
 * since the two-argument constructor leaves code at 0.
 */
package app.core;

public final class CodedMessage extends MessageBase {
    public final boolean hasCode;
    public final int code;
    public final String message;

    public CodedMessage(int hashCode, String str) {
        super(hashCode);
        this.message = str;
        this.hasCode = false;
        this.code = 0;
    }

    public CodedMessage(int hashCode, int i, String str) {
        super(hashCode);
        this.hasCode = true;
        this.code = i;
        this.message = str;
    }
}
