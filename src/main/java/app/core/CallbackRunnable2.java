/*
 * Runnable whose behaviour is fixed by the constructor used. The ShaderCache form passes mode to
 * that cache's listener. The list form walks a snapshot of TaskHandlers and calls execute on each
 * when mode is 1, or onCleared on each for any other mode.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class CallbackRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final int mode;

    public CallbackRunnable2(ShaderCache shaderCache, int i) {
        this.kind = 0;
        this.target = shaderCache;
        this.mode = i;
    }

    public CallbackRunnable2(List list, int i, Throwable th) {
        this.kind = 1;
        DispatchUtils.requireNotNull(list, "initCallbacks cannot be null");
        // Copies the list so that later changes to the caller's list do not change which handlers
        // run.
        this.target = new ArrayList<>(list);
        this.mode = i;
    }

    @Override
    public final void run() {
        int i = 0;
        switch (this.kind) {
            case 0:
                // The listener is read at run time. If it is null when the task runs, the
                // notification is dropped.
                ShaderListener listener = (ShaderListener) ((ShaderCache) this.target).listener;
                if (listener != null) {
                    listener.notifyMode(this.mode);
                    return;
                }
                return;
            default:
                ArrayList arrayList = (ArrayList) this.target;
                int size = arrayList.size();
                if (this.mode != 1) {
                    while (i < size) {
                        ((TaskHandler) arrayList.get(i)).onCleared();
                        i++;
                    }
                    return;
                }
                while (i < size) {
                    ((TaskHandler) arrayList.get(i)).execute();
                    i++;
                }
        }
    }
}
