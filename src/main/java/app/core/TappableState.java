/*
 * Holds the state, enabled flag, elevation and shape of a tappable element, and reacts to press
 * and release events. Both events pass this object and a new TappableAction(this, 0) to
 * WindowInsetsStrategy.apply, so they trigger the same action. menu is the only mutable field, and
 * the constructor does not set it.
 */
package app.core;

public final class TappableState extends TappableBase implements Clickable, Highlightable {
    public MenuModel menu;
    public final ComposeState state;
    public final boolean enabled;
    public final float elevation;
    public final ShapeSpec shape;

    public TappableState(ComposeState composeState, boolean z, float f, ShapeSpec shapeSpec) {
        this.state = composeState;
        this.enabled = z;
        this.elevation = f;
        this.shape = shapeSpec;
    }

    @Override
    public final void onPress() {
        WindowInsetsStrategy.apply(this, new TappableAction(this, 0));
    }

    @Override
    public final void onRelease() {
        WindowInsetsStrategy.apply(this, new TappableAction(this, 0));
    }
}
