/*
 * Immutable set of five packed long colors for a context menu: background, text, icon, disabled
 * text and disabled icon. equals compares each pair through Color2.same and stops at the first
 * mismatch. hashCode chains the five values with a multiplier of 31, and toString writes each
 * color through the formatting helpers into one labelled string.
 */
package app.core;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Instances of any other type, and null, are never equal.
        if (other != null && (other instanceof ContextMenuColors)) {
            ContextMenuColors colors = (ContextMenuColors) other;
            if (!Color2.same(this.backgroundColor, colors.backgroundColor)) {
                return false;
            }
            if (!Color2.same(this.textColor, colors.textColor)) {
                return false;
            }
            if (!Color2.same(this.iconColor, colors.iconColor)) {
                return false;
            }
            if (!Color2.same(this.disabledTextColor, colors.disabledTextColor)) {
                return false;
            }
            if (!Color2.same(this.disabledIconColor, colors.disabledIconColor)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = Color2.HASH_SEED;
        long j = this.backgroundColor;
        long j2 = this.textColor;
        // Starts from the background hash times 31 and mixes in the text, icon and disabled text
        // colors in turn with multiplier 31. It then adds the disabled icon hash unmultiplied, so
        // field order affects the result. Any field added here must also be added to equals, and
        // the reverse.
        return VaryingHash.hash(this.disabledIconColor) + StringFormatter.mix(StringFormatter.mix(StringFormatter.mix(VaryingHash.hash(j) * 31, 31, j2), 31, this.iconColor), 31, this.disabledTextColor);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each call appends one color followed by the label of the next field, so the last color
        // is appended on its own before the closing parenthesis.
        FormatHelper.appendColor(this.backgroundColor, ", textColor=", sb);
        FormatHelper.appendColor(this.textColor, ", iconColor=", sb);
        FormatHelper.appendColor(this.iconColor, ", disabledTextColor=", sb);
        FormatHelper.appendColor(this.disabledTextColor, ", disabledIconColor=", sb);
        sb.append((Object) Color2.describe(this.disabledIconColor));
        sb.append(')');
        return sb.toString();
    }
}
