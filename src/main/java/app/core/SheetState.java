/*
 * Holds two layout flags, compact and expanded, that may not both be true at once.
 */
package app.core;

public class SheetState {
    
    public static final BooleanOptionsConfig DEFAULT = new BooleanOptionsConfig(-1, false, false);
    
    static {
        new SheetState(-1, true, false);
        new SheetState(76, false, true);
        new SheetState(64, false, true);
    }
    
    public final boolean compact;
    public final boolean expanded;
    
    public SheetState(int options, boolean compact, boolean expanded) {
        super();
        this.compact = compact;
        this.expanded = expanded;
        // Both flags set to true throws IllegalArgumentException; every other combination,
        // including both false, is accepted.
        if (compact && expanded) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }
}
