/*
 * Turns a tap on a text span into an accessibility action. onClick puts the span's virtual view id
 * into a Bundle under a fixed key and asks the owner's nodeInfo to perform the stored action with
 * it.
 */
package app.core;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibleClickableSpan extends ClickableSpan {
    public final int action;
    public final AccessibilityOwner owner;
    public final int virtualViewId;

    public AccessibleClickableSpan(int virtualViewId, AccessibilityOwner owner, int action) {
        this.virtualViewId = virtualViewId;
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View widget) {
        Bundle args = new Bundle();
        // The id tells the node's action handler which span inside the view was tapped.
        args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.virtualViewId);
        this.owner.nodeInfo.performAction(this.action, args);
    }
}
