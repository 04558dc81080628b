/*
 * Final BaseLayout subclass that only forwards its initial params to the superclass constructor.
 */
package app.core;

public final class WrappedLayout extends BaseLayout {

    public WrappedLayout(LayoutParamsHolder initialParams) {
        super(initialParams);
    }
}
