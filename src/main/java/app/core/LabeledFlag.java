/*
 * Immutable pair of an enabled flag and a text label, both set once in the constructor.
 */
package app.core;

public final class LabeledFlag {
    public final boolean enabled;
    
    public final String label;
    
    public LabeledFlag(boolean enabled, String label) {
        super();
        this.enabled = enabled;
        this.label = label;
    }
}
