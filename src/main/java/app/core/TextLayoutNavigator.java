/*
 * Gives line-by-line text ranges for forward and backward traversal over laid-out text. Both range
 * methods map an offset to a line and step to the next or previous line unless the offset sits on
 * that line's boundary. resolveBoundary then turns the line into start and end offsets.
 * layoutResult must be assigned before any call, or a lateinit error is thrown.
 */
package app.core;

public final class TextLayoutNavigator extends BaseTextNavigator {
    public static TextLayoutNavigator sharedInstance;
    public static final ResolvedDirection rtlDirection = ResolvedDirection.Rtl;
    public static final ResolvedDirection ltrDirection = ResolvedDirection.Ltr;
    public LayoutResult layoutResult;

    public TextLayoutNavigator(int i) {
        super(i);
    }

    @Override
    public final int[] getNextRange(int i) {
        // Empty text, or an offset at or past the end, has no next line.
        if (getText().length() <= 0 || i >= getText().length()) {
            return null;
        }
        ResolvedDirection startDirection = rtlDirection;
        // A negative offset starts from the line holding offset 0.
        if (i < 0) {
            LayoutResult layout = this.layoutResult;
            if (layout == null) {
                Checks.throwLateinitError("layoutResult");
                throw null;
            }
            i = layout.paragraphs.lineForOffset(0);
        } else {
            LayoutResult layout2 = this.layoutResult;
            if (layout2 == null) {
                Checks.throwLateinitError("layoutResult");
                throw null;
            }
            int line = layout2.paragraphs.lineForOffset(i);
            // Stays on this line only when i is its start boundary. Example on a left-to-right
            // line spanning 5 to 9: i = 5 keeps that line, while i = 7 moves to the next one.
            if (resolveBoundary(line, startDirection) != i) {
                line++;
            }
            i = line;
        }
        LayoutResult layout3 = this.layoutResult;
        if (layout3 == null) {
            Checks.throwLateinitError("layoutResult");
            throw null;
        }
        // Stepping past the last line ends traversal.
        if (i >= layout3.paragraphs.lineCount) {
            return null;
        }
        // For that left-to-right line, toRange receives 5 and 10, with the end made exclusive by
        // the +1.
        return toRange(resolveBoundary(i, startDirection), resolveBoundary(i, ltrDirection) + 1);
    }

    @Override
    public final int[] getPreviousRange(int i) {
        if (getText().length() <= 0 || i <= 0) {
            return null;
        }
        ResolvedDirection endDirection = ltrDirection;
        // Offsets beyond the text start from the line holding the text's end.
        if (i > getText().length()) {
            LayoutResult layout = this.layoutResult;
            if (layout == null) {
                Checks.throwLateinitError("layoutResult");
                throw null;
            }
            i = layout.paragraphs.lineForOffset(getText().length());
        } else {
            LayoutResult layout2 = this.layoutResult;
            if (layout2 == null) {
                Checks.throwLateinitError("layoutResult");
                throw null;
            }
            int line = layout2.paragraphs.lineForOffset(i);
            if (resolveBoundary(line, endDirection) + 1 != i) {
                line--;
            }
            i = line;
        }
        if (i < 0) {
            return null;
        }
        return toRange(resolveBoundary(i, rtlDirection), resolveBoundary(i, endDirection) + 1);
    }

    /**
     * Returns the line's last character index when direction equals the paragraph direction at the
     * line start, and the line start otherwise. For a left-to-right line, Rtl gives the start and
     * Ltr gives the last character.
     */
    public final int resolveBoundary(int i, ResolvedDirection direction) {
        LayoutResult layout = this.layoutResult;
        if (layout == null) {
            Checks.throwLateinitError("layoutResult");
            throw null;
        }
        int lineStart = layout.lineStart(i);
        LayoutResult layout2 = this.layoutResult;
        if (layout2 == null) {
            Checks.throwLateinitError("layoutResult");
            throw null;
        }
        if (direction == layout2.paragraphDirection(lineStart)) {
            LayoutResult layout3 = this.layoutResult;
            if (layout3 != null) {
                // lineEnd is reduced by 1 to point at the last character rather than one past it.
                return layout3.paragraphs.lineEnd(i, false) - 1;
            }
            Checks.throwLateinitError("layoutResult");
            throw null;
        }
        LayoutResult layout4 = this.layoutResult;
        if (layout4 != null) {
            return layout4.lineStart(i);
        }
        Checks.throwLateinitError("layoutResult");
        throw null;
    }
}
