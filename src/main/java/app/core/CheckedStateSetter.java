/*
 * Callback that sets a layer's clip flag from a condition. Clipping is on only when invert is
 * false and the condition returns true, so invert true always turns it off.
 */
package app.core;

public final class CheckedStateSetter extends AbstractComposeLambda implements UnaryFunction {
    public final boolean invert;
    public final ClickHandler condition;

    public CheckedStateSetter(boolean invert, ClickHandler condition) {
        super(1);
        this.invert = invert;
        this.condition = condition;
    }

    @Override
    public final Object invoke(Object it) {
        ((LayerSettings) it).setClip(!this.invert && ((Boolean) this.condition.invoke()).booleanValue());
        return UnitResult.INSTANCE;
    }
}
