/*
 * An edit command that widens the buffer's selection by fixed character counts after and before
 * it, clamped to the text bounds. Equality and hashing are based on the two counts.
 */
package app.core;

public final class DeleteSurroundingTextCommand implements EditCommand {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingTextCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        // Fields are assigned first; negative counts are passed to Requirements.fail.
        if (!(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0)) {
            Requirements.fail("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
        }
    }

    @Override
    public final void apply(EditingBuffer buffer) {
        TextBuffer text = (TextBuffer) buffer.text;
        // a sum past Integer.MAX_VALUE wraps negative and falls back to the text length
        int selectionStart = buffer.selectionEnd + this.lengthAfterCursor;
        int length = selectionStart < 0 ? text.length() : selectionStart;
        // Extends past the end first. With selection 3 to 5, text length 10 and lengthAfterCursor
        // 4, this sets 5 to 9.
        buffer.setSelection(buffer.selectionEnd, Math.min(length, text.length()));
        // selectionStart is read after the first setSelection, so this step starts from whatever
        // start that call left.
        int selectionEnd = buffer.selectionStart - this.lengthBeforeCursor;
        if (selectionEnd < 0) {
            selectionEnd = 0;
        }
        // Clamping at zero keeps a lengthBeforeCursor longer than the preceding text from going
        // negative.
        buffer.setSelection(Math.max(0, selectionEnd), buffer.selectionStart);
    }

    @Override
    public final boolean equals(Object o1) {
        if (this == o1) {
            return true;
        }
        if (!(o1 instanceof DeleteSurroundingTextCommand)) {
            return false;
        }
        DeleteSurroundingTextCommand deleteSurroundingTextCommand = (DeleteSurroundingTextCommand) o1;
        return this.lengthBeforeCursor == deleteSurroundingTextCommand.lengthBeforeCursor && this.lengthAfterCursor == deleteSurroundingTextCommand.lengthAfterCursor;
    }

    @Override
    public final int hashCode() {
        // Combines the same two counts that equals compares, so equal commands hash equally.
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DeleteSurroundingTextCommand(lengthBeforeCursor=");
        builder.append(this.lengthBeforeCursor);
        builder.append(", lengthAfterCursor=");
        return TextFormatting.appendSuffix(builder, this.lengthAfterCursor, ')');
    }
}
