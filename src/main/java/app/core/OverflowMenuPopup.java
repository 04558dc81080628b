/*
 * Builds the popup for an action menu owner in two forms: the main overflow menu (variant 1) or a
 * submenu (variant 0). Both forms use the owner's overflow callback. Dismissing clears the owner's
 * reference to whichever form was open.
 */
package app.core;

import android.content.Context;
import android.view.View;

import com.selsara.app.R;

public final class OverflowMenuPopup extends PopupBase {
    public final int variant;
    public final ActionMenuOwner owner;

    public OverflowMenuPopup(ActionMenuOwner q, Context context, MenuModel pn, View view) {
        super(context, pn, view, true, R.attr.actionOverflowMenuStyle, 0);
        this.variant = 1;
        this.owner = q;
        this.gravity = 8388613;
        // The callback is stored on this popup and, if the popup view already exists, handed to it
        // too.
        IndexMap indexMap = (IndexMap) (this.callback = q.overflowCallback);
        PopupView popupView = this.popup;
        if (popupView != null) {
            popupView.setCallback(indexMap);
        }
    }

    @Override
    public final void dismiss() {
        switch (this.variant) {
            case 0:
                ActionMenuOwner menuOwner = this.owner;
                menuOwner.subMenuPopup = null;
                menuOwner.getClass();
                super.dismiss();
                return;
            default:
                ActionMenuOwner owner = this.owner;
                MenuModel menuModel = owner.activeMenu;
                // Dismissing the main overflow menu first closes the owner's active menu, passing
                // true, then clears the reference.
                if (menuModel != null) {
                    menuModel.close(true);
                }
                owner.overflowPopup = null;
                super.dismiss();
                return;
        }
    }

    public OverflowMenuPopup(ActionMenuOwner q, Context context, SubMenuModel hd, View view) {
        super(context, hd, view, false, R.attr.actionOverflowMenuStyle, 0);
        this.variant = 0;
        this.owner = q;
        // Unless bit 32 of the item's flags is set, the submenu anchors to the overflow button,
        // falling back to the menu button when that is null.
        if ((hd.item.flags & 32) != 32) {
            View view2 = q.overflowButton;
            this.anchorView = view2 == null ? (View) q.menuButton : view2;
        }
        IndexMap indexMap = (IndexMap) (this.callback = q.overflowCallback);
        PopupView popupView = this.popup;
        if (popupView != null) {
            popupView.setCallback(indexMap);
        }
    }
}
