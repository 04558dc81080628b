/*
 * Holds eight values used to build or refresh an i31 node. f creates a new i31 from all eight
 * values. k writes the same values, in the same order, into the i0 to p0 fields of an existing
 * i31. equals compares all eight values, and hashCode folds them with a multiplier of 31.
 */
package app.core;

import app.core.a31;
import app.core.dp4;
import app.core.dq2;
import app.core.e61;
import app.core.i31;
import app.core.j31;
import app.core.jp4;
import app.core.x22;
import app.core.yf1;
import app.core.yp2;

final class NodeProperties extends dq2 {
    public final jp4 config;
    public final dp4 start;
    public final dp4 top;
    public final dp4 end;
    public final j31 alignment;
    public final e61 arrangement;
    public final yf1 vertical;
    public final a31 spacing;

    /**
     * Parameter names differ from the fields they fill. For example, cablePathProvider goes to
     * config, startRatio to start, sway to alignment, jitter to arrangement, cablePathOverride to
     * vertical and arrangement to spacing.
     */
    public NodeProperties(jp4 cablePathProvider, dp4 startRatio, dp4 topRatio, dp4 endRatio, j31 sway, e61 jitter, yf1 cablePathOverride, a31 arrangement) {
        this.config = cablePathProvider;
        this.start = startRatio;
        this.top = topRatio;
        this.end = endRatio;
        this.alignment = sway;
        this.arrangement = jitter;
        this.vertical = cablePathOverride;
        this.spacing = arrangement;
    }

    @Override
    public final yp2 f() {
        yf1 clickHandler = this.vertical;
        a31 spacing = this.spacing;
        jp4 config = this.config;
        dp4 start = this.start;
        dp4 top = this.top;
        dp4 end = this.end;
        j31 alignment = this.alignment;
        e61 arrangement = this.arrangement;
        return new i31(config, start, top, end, alignment, arrangement, clickHandler, spacing);
    }

    @Override
    public final void k(yp2 node) {
        i31 cardNode = (i31) node;
        cardNode.i0 = this.config;
        cardNode.j0 = this.start;
        cardNode.k0 = this.top;
        cardNode.l0 = this.end;
        cardNode.m0 = this.alignment;
        cardNode.n0 = this.arrangement;
        cardNode.o0 = this.vertical;
        cardNode.p0 = this.spacing;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof NodeProperties)) return false;
        // vertical is compared by reference, so two distinct yf1 instances make the objects
        // unequal even if they would compare equal. The other fields go through x22.R.
        return x22.R(((NodeProperties) other).config, this.config) && x22.R(((NodeProperties) other).start, this.start) && x22.R(((NodeProperties) other).top, this.top) && x22.R(((NodeProperties) other).end, this.end) && x22.R(((NodeProperties) other).alignment, this.alignment) && x22.R(((NodeProperties) other).arrangement, this.arrangement) && ((NodeProperties) other).vertical == this.vertical && x22.R(((NodeProperties) other).spacing, this.spacing);
    }

    @Override
    public final int hashCode() {
        // config, alignment, arrangement, vertical and spacing are dereferenced without null
        // checks. Only start, top and end may be null, and each contributes 0 when it is.
        int hashCode = this.config.hashCode() * 31;
        dp4 start = this.start;
        int hashCode2 = (hashCode + (start != null ? start.hashCode() : 0)) * 31;
        dp4 top = this.top;
        int hashCode3 = (hashCode2 + (top != null ? top.hashCode() : 0)) * 31;
        dp4 end = this.end;
        // For alignment and arrangement, only their a fields are hashed, not the objects
        // themselves.
        int hashCode4 = (((((hashCode3 + (end != null ? end.hashCode() : 0)) * 31) + this.alignment.a.hashCode()) * 31) + this.arrangement.a.hashCode()) * 31;
        yf1 clickHandler = this.vertical;
        return ((hashCode4 + clickHandler.hashCode()) * 31) + this.spacing.hashCode();
    }
}
