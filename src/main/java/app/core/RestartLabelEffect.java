/*
 * Two-argument function that re-runs FocusLookup.LabelEffect with the label, radius, spread ratio
 * and modifier captured at construction, taking the composer from its first argument.
 */
package app.core;

public final class RestartLabelEffect implements TwoArgFunction {
    public final String label;
    public final int radiusPx;
    public final float spreadRatio;
    public final ChainableModifier modifier;

    /**
     * The changed argument is accepted but not stored, because invoke computes its own flags.
     */
    public RestartLabelEffect(String label, int radiusPx, float spreadRatio, ChainableModifier modifier, int changed) {
        this.label = label;
        this.radiusPx = radiusPx;
        this.spreadRatio = spreadRatio;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerComposition composer = (ComposerComposition) obj;
        ((Integer) obj2).getClass();
        int flags = SystemBarsController.adjustChangedFlags(3073);
        FocusLookup.LabelEffect(this.label, this.radiusPx, this.spreadRatio, this.modifier, composer, flags);
        return UnitValue.INSTANCE;
    }
}
