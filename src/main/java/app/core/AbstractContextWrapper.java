/*
 * Abstract ContextWrapper base whose constructor passes a null base context, plus a static helper
 * that checks whether a context's resources are a ResourcesWrapper.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class AbstractContextWrapper extends ContextWrapper {
    public static final Object PLACEHOLDER = null;

    public static void checkResourcesWrapped(Context context) {
        if (!(context.getResources() instanceof ResourcesWrapper)) {
            context.getResources();
            int i = ResourceVersions.VERSION;
        }
    }

    protected AbstractContextWrapper() {
        // The base starts as null, so any call delegated to the base context before one is
        // attached hits the null base.
        super(null);
    }
}
