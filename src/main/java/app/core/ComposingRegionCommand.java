/*
 * An edit command that sets a composing region on a t01 buffer. Any existing region held in d and
 * e is cleared first. Both ends are then clamped to the text length and ordered before being
 * applied through buffer.e. equals and hashCode depend only on the start and end pair.
 */
package app.core;

import app.core.bj3;
import app.core.bl;
import app.core.m50;
import app.core.s01;
import app.core.t01;

public final class ComposingRegionCommand implements s01 {

    public final int start;
    public final int end;

    public ComposingRegionCommand(int composingRegionStart, int composingRegionEnd) {
        this.start = composingRegionStart;
        this.end = composingRegionEnd;
    }

    @Override
    public final void a(t01 buffer) {
        // The old region is reset to -1 before any checks, so a command whose clamped ends are
        // equal leaves the buffer with no region.
        if (buffer.d != -1) {
            buffer.d = -1;
            buffer.e = -1;
        }

        Object obj = buffer.f;
        bl text = (bl) obj;
        // Clamped to the range 0 to text.q(). For example, start 8 and end 3 on text of length 5
        // give 5 and 3, and the region applied is e(3, 5).
        int clampedStart = bj3.j(this.start, 0, text.q());
        int clampedEnd = bj3.j(this.end, 0, text.q());
        if (clampedStart == clampedEnd) return;
        if (clampedStart < clampedEnd) {
            buffer.e(clampedStart, clampedEnd);
        } else {
            buffer.e(clampedEnd, clampedStart);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ComposingRegionCommand)) return false;
        ComposingRegionCommand other = (ComposingRegionCommand) obj;
        if (this.start != other.start) return false;
        return this.end == other.end;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier fold. For example, start 2 and end 5 give 2 * 31 + 5 = 67.
        return this.start * 31 + this.end;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SetComposingRegionCommand(start=");
        sb.append(this.start);
        sb.append(", end=");
        return m50.n(sb, this.end, ')');
    }
}
