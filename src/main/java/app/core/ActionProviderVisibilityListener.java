/*
 * Forwards action provider visibility changes to a menu presenter by marking its items stale and
 * asking it to update visibility. The constructor does not set owner, so callbacks arriving while
 * owner is null are ignored.
 */
package app.core;

import android.view.ActionProvider;

public final class ActionProviderVisibilityListener implements ActionProvider.VisibilityListener {
    public OwnerRef owner;
    public final ActionProvider provider;

    public ActionProviderVisibilityListener(ActionViewOwner actionViewOwner, ActionProvider actionProvider) {
        this.provider = actionProvider;
    }

    @Override // android.view.ActionProvider.VisibilityListener
    public final void onActionProviderVisibilityChanged(boolean z) {
        OwnerRef ownerRef = this.owner;
        if (ownerRef != null) {
            // The owner's value must be a MenuView, and its presenter receives the refresh.
            MenuPresenter presenter = ((MenuView) ownerRef.value).presenter;
            presenter.itemsStale = true;
            presenter.updateVisibility(true);
        }
    }
}
