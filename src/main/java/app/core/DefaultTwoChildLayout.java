/*
 * Shared operator whose layout step forwards the receiver's first two entries to the measurer's
 * measure call. The other layout arguments are ignored.
 */
package app.core;

public final class DefaultTwoChildLayout extends OperatorBase {
    /**
     * Built with zero int slots, two object slots and flags 1.
     */
    public static final DefaultTwoChildLayout INSTANCE = new DefaultTwoChildLayout(0, 2, 1);

    @Override
    public final void layout(Clock receiver, LayoutMeasurer leftLabelMeasurable, LayoutTarget rightLabelMeasurable, LayoutConstraints measurables, LayoutFrame layoutDirection) {
        // Entry 1 must hold a BinaryFunction, or the cast fails.
        leftLabelMeasurable.measure(receiver.get(0), (BinaryFunction) receiver.get(1));
    }

    public DefaultTwoChildLayout(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }
}
