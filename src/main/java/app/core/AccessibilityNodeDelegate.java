/*
 * Hands extra-data requests for virtual views to the provider inherited from NodeProviderBridge,
 * first wrapping the platform AccessibilityNodeInfo in a new NodeInfoWrapper on every call.
 */
package app.core;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityNodeDelegate extends NodeProviderBridge {
   public AccessibilityNodeDelegate(VirtualNodeProvider provider) {
      super(provider);
   }

   public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
      NodeInfoWrapper wrapper = new NodeInfoWrapper(info);
      this.provider.addExtraData(virtualViewId, wrapper, extraDataKey, arguments);
   }
}
