/*
 * Adapts action-view expand and collapse events by turning the incoming item into its unwrapped
 * form through the menu wrapper and forwarding it to the inner listener, returning that listener's
 * answer.
 */
package app.core;

import android.view.MenuItem;

public final class MenuActionExpandWrapper implements MenuItem.OnActionExpandListener {
    public final MenuItem.OnActionExpandListener listener;
    public final MenuWrapper menuWrapper;

    public MenuActionExpandWrapper(MenuWrapper menuWrapper, MenuItem.OnActionExpandListener listener) {
        this.menuWrapper = menuWrapper;
        this.listener = listener;
    }

    @Override // android.view.MenuItem.OnActionExpandListener
    public final boolean onMenuItemActionCollapse(MenuItem p0) {
        // The boolean passes through unchanged, so the inner listener decides whether the collapse
        // goes ahead.
        return this.listener.onMenuItemActionCollapse(this.menuWrapper.unwrap(p0));
    }

    @Override // android.view.MenuItem.OnActionExpandListener
    public final boolean onMenuItemActionExpand(MenuItem p0) {
        // Expanding follows the same path: unwrap the item, forward it, and return the inner
        // listener's answer.
        return this.listener.onMenuItemActionExpand(this.menuWrapper.unwrap(p0));
    }
}
