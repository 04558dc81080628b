/*
 * Window insets wrapper that answers consume and consumed queries directly from the wrapped
 * platform WindowInsets. Stable insets are built once, on first read, from the platform's four
 * stable edges and cached in stableInsets, which setStableInsets can also replace.
 */
package app.core;

import android.view.WindowInsets;

public class StableInsetsWindowInsets extends SystemWindowInsetsImpl {
    public EdgeInsets stableInsets = null;

    public StableInsetsWindowInsets(InsetsCompat owner, WindowInsets windowInsets) {
        super(owner, windowInsets);
    }

    public StableInsetsWindowInsets(InsetsCompat owner, StableInsetsWindowInsets stableInsetsWindowInsets) {
        // The copy takes over the source's cached stable insets instead of recomputing them.
        super(owner, stableInsetsWindowInsets);
        this.stableInsets = stableInsetsWindowInsets.stableInsets;
    }

    @Override
    public InsetsCompat consumeStableInsets() {
        // Both consume methods wrap the platform result with a null owner.
        return InsetsCompat.toInsetsCompat(null, this.platformInsets.consumeStableInsets());
    }

    @Override
    public InsetsCompat consumeSystemWindowInsets() {
        return InsetsCompat.toInsetsCompat(null, this.platformInsets.consumeSystemWindowInsets());
    }

    @Override
    public final EdgeInsets getStableInsets() {
        if (this.stableInsets == null) {
            WindowInsets windowInsets = this.platformInsets;
            this.stableInsets = EdgeInsets.of(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
        }
        return this.stableInsets;
    }

    @Override
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }

    @Override
    public void setStableInsets(EdgeInsets edgeInsets) {
        this.stableInsets = edgeInsets;
    }
}
