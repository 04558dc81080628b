/*
 * Implements an action mode on top of an ActionBarImpl. It owns an ActionMenu that reports back
 * here, so item clicks and menu-mode changes reach the ModeCallbackWrapper. Title, subtitle,
 * custom view and the title-optional flag are passed straight to the bar's shared context view.
 * The mode counts as active only while owner.actionMode points at this instance. finish ends it by
 * clearing the callback and then the bar's reference, after which invalidate and the menu
 * callbacks do nothing.
 */
package app.core;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends ActionModeBase implements MenuListener {
    public final Context context;
    public final ActionBarImpl owner;
    /**
     * Held weakly, so this mode does not keep the view alive. getCustomView returns null before
     * setCustomView is called and after the view has been collected.
     */
    public WeakReference customViewRef;
    public final ActionMenu menu;
    public ModeCallbackWrapper callback;

    public ActionModeWrapper(ActionBarImpl owner, Context context, ModeCallbackWrapper callback) {
        this.owner = owner;
        this.context = context;
        this.callback = callback;
        ActionMenu actionMenu = new ActionMenu(context);
        actionMenu.defaultShowAsAction = 1;
        this.menu = actionMenu;
        // Registering this as the menu's callback is what routes onMenuModeChange and
        // onMenuItemSelected here.
        this.menu.callback = this;
    }

   @Override
   public void finish() {
      ActionBarImpl bar = this.owner;
      // Only the bar's current mode may tear down. A repeated finish, or a finish on a mode that
      // has been replaced, returns without touching the bar.
      if (bar.actionMode != this) {
         return;
      }

      // When the bar defers destruction it receives this mode and its callback, so it can call
      // onDestroyActionMode later. The callback has to be captured here because the next step
      // clears it.
      if (bar.deferDestroy) {
         bar.deferredDestroyActionMode = this;
         bar.deferredModeDestroyCallback = this.callback;
      } else {
         this.callback.onDestroyActionMode(this);
      }

      // With the callback cleared, onMenuModeChange and onMenuItemSelected ignore any later menu
      // events.
      this.callback = null;
      bar.animateToMode(false);
      ActionBarContextView contextView = bar.contextView;
      // The context view is killed directly only when its mClose is null. Otherwise the animation
      // started above is left to handle it.
      if (contextView.mClose == null) {
         contextView.killMode();
      }

      bar.overlayLayout.setHideOnContentScrollEnabled(bar.hideOnContentScroll);
      // Cleared last. Until this line the bar still reports this mode as active, so invalidate
      // would still run during teardown.
      bar.actionMode = null;
   }

    @Override
    public View getCustomView() {
      Reference reference = this.customViewRef;
      if (reference != null) {
         return (View) reference.get();
      }

      return null;
   }

    @Override
    public ActionMenu getMenu() {
      return this.menu;
   }

    @Override
    public void onMenuModeChange(ActionMenu changedMenu) {
      if (this.callback != null) {
         // Re-runs onPrepareActionMode before the overflow menu is shown, so the menu reflects
         // current state.
         this.invalidate();
         OverflowMenuPresenter presenter = this.owner.contextView.mActionMenuPresenter;
         if (presenter != null) {
            presenter.showOverflowMenu();
         }

      }
   }

   @Override
   public ContextMenuInflater getMenuInflater() {
      return new ContextMenuInflater(this.context);
   }

    @Override
    public CharSequence getSubtitle() {
      return this.owner.contextView.getSubtitle();
   }

    @Override
    public CharSequence getTitle() {
      return this.owner.contextView.getTitle();
   }

    @Override
    public void invalidate() {
      if (this.owner.actionMode == this) {
         ActionMenu actionMenu = this.menu;
         // Item-change notifications are paused while the callback prepares the menu, so several
         // edits arrive as one update. The finally block restarts them even if the callback
         // throws.
         actionMenu.stopDispatchingItemsChanged();

         try {
            // The callback is non-null here because finish clears it before it clears
            // owner.actionMode, so the guard above fails once the mode is finished.
            this.callback.onPrepareActionMode(this, actionMenu);
         } finally {
            actionMenu.startDispatchingItemsChanged();
         }

      }
   }

    @Override
    public boolean isTitleOptional() {
      return this.owner.contextView.mTitleOptional;
   }

    @Override
    public void setCustomView(View view) {
      this.owner.contextView.setCustomView(view);
      this.customViewRef = new WeakReference(view);
   }

    @Override
    public void setSubtitle(int resId) {
      // Resolves the string through the bar's themed context, then uses the CharSequence overload.
      this.setSubtitle(this.owner.themedContext.getResources().getString(resId));
   }

    @Override
    public void setSubtitle(CharSequence subtitle) {
      this.owner.contextView.setSubtitle(subtitle);
   }

    @Override
    public void setTitle(int resId) {
      this.setTitle(this.owner.themedContext.getResources().getString(resId));
   }

    @Override
    public void setTitle(CharSequence title) {
      this.owner.contextView.setTitle(title);
   }

    @Override
    public void setTitleOptional(boolean titleOptional) {
      // Kept in the base-class field as well as on the context view, so both stay in step.
      this.titleOptional = titleOptional;
      this.owner.contextView.setTitleOptional(titleOptional);
   }

   @Override
   public boolean onMenuItemSelected(ActionMenu selectedMenu, MenuItem item) {
      ModeCallbackWrapper current = this.callback;
      if (current != null) {
         // Returns false once the mode is finished, because the callback is null by then.
         return ((ModeCallback) current.delegate).onActionItemClicked(this, item);
      }

      return false;
   }
}
