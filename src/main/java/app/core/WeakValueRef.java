/*
 * Weak reference to a value, so holding it does not keep the value reachable.
 */
package app.core;

import java.lang.ref.WeakReference;

public final class WeakValueRef extends WeakReference {
    public WeakValueRef(Object obj) {
        super(obj);
    }
}
