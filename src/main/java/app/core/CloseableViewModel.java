/*
 * Stores AutoCloseable values in an a25 holder: keyed values go in its map b and others in its
 * collection c, with both guarded by its lock a. setCloseable stores a value under a key and hands
 * any value it replaces to a25.a. Once closeAll has set the holder's d flag, setCloseable stores
 * nothing and hands the new value straight to a25.a. closeAll hands every stored value to a25.a,
 * clears c and then calls onCleared.
 */
package app.core;

import java.util.Iterator;

import app.core.a25;

public abstract class CloseableViewModel {
    public final a25 closeables = new a25();

    public final void setCloseable(String key, AutoCloseable closeable) {
        a25 reference = this.closeables;
        if (reference != null) {
            if (reference.d) {
                a25.a(closeable);
            } else {
                AutoCloseable autoCloseable;
                synchronized (reference.a) {
                    // put returns the previous value for this key, or null. That value is handed
                    // to a25.a after the lock has been released.
                    autoCloseable = (AutoCloseable) reference.b.put(key, closeable);
                }
                a25.a(autoCloseable);
            }
        }
    }

    /**
     * Hook for subclasses. closeAll calls it every time, including repeat calls made after d is
     * already set.
     */
    public void onCleared() {
    }

    public final AutoCloseable getCloseable(String key) {
        a25 reference = this.closeables;
        if (reference != null) {
            synchronized (reference.a) {
                AutoCloseable autoCloseable = (AutoCloseable) reference.b.get(key);
                return autoCloseable;
            }
        }
        return null;
    }

    public final void closeAll() {
        a25 reference = this.closeables;
        if (reference != null && !reference.d) {
            reference.d = true;
            synchronized (reference.a) {
                Iterator it = reference.b.values().iterator();
                while (it.hasNext()) {
                    a25.a((AutoCloseable) it.next());
                }
                // Only c is cleared afterwards; b keeps its entries, so getCloseable still returns
                // them after closeAll.
                Iterator iterator = reference.c.iterator();
                while (iterator.hasNext()) {
                    a25.a((AutoCloseable) iterator.next());
                }
                reference.c.clear();
            }
        }
        onCleared();
    }

}
