/*
 * Wraps one packed ARGB int as an immutable paint value; toString prints it as eight lowercase hex
 * digits, so BLACK shows as #ff000000.
 */
package app.core;

public final class ArgbColor extends PaintValue {
    public static final ArgbColor BLACK = new ArgbColor(-16777216);
    public static final ArgbColor TRANSPARENT = new ArgbColor(0);
    public final int argb;

    public ArgbColor(int i) {
        this.argb = i;
    }

    @Override
    public final String toString() {
        return String.format("#%08x", Integer.valueOf(this.argb));
    }
}
